// Stand-in: the release build's image-loader options type (TextAnimationLambda's library branch; not reached by the app).
package loader

class LoaderOptions
