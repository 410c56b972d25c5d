// Stand-in: the image-loader instance that TextAnimationLambda's library branch builds (no served library has this 4-argument type; not reached by the app).
package loader

import android.content.Context
import cache.CacheStore
import scope.Environment

class LoaderInstance(val environment: Environment, val context: Context, val options: LoaderOptions, val cache: CacheStore)
