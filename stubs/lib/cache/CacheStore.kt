// Stand-in: the image-loader cache type (TextAnimationLambda's library branch; not reached by the app).
package cache

class CacheStore
