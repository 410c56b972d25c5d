// Stand-in: the release build's image-loader environment type (TextAnimationLambda's library branch; not reached by the app).
package scope

class Environment
