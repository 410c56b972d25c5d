// Stand-in: the image-loader environment type (TextAnimationLambda's library branch; not reached by the app).
package scope

class Environment
