// Stand-in: the image-loader options type (TextAnimationLambda's library branch; not reached by the app).
package loader

class LoaderOptions
