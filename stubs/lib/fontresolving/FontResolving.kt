// Stand-ins for Compose text's font classes that d0.g_2's typeface lookup uses: only the members it calls.
package fontresolving

/** FontFamily */
open class FontFamily

/** FontWeight */
class FontWeight(@JvmField val weight: Int)

/** FontStyle: a its value */
class FontStyle(@JvmField val a: Int)

/** FontSynthesis: a its value */
class FontSynthesis(@JvmField val a: Int)

/** FontFamily.Resolver: b resolves a typeface for family, weight, style and synthesis */
open class FontFamilyResolver {
    open fun b(family: FontFamily?, weight: FontWeight, style: Int, synthesis: Int): Any? = null
}

/** An immutable resolve result: i the typeface */
class ResolveResult(@JvmField val i: Any?)
