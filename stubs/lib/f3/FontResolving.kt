// Stand-ins for Compose text's font classes that d0.g_2's typeface lookup uses: only the members it calls.
package f3

/** FontFamily */
open class e_2

/** FontWeight */
class l_2(@JvmField val weight: Int)

/** FontStyle: a its value */
class j_2(@JvmField val a: Int)

/** FontSynthesis: a its value */
class k(@JvmField val a: Int)

/** FontFamily.Resolver: b resolves a typeface for family, weight, style and synthesis */
open class f_2 {
    open fun b(family: e_2?, weight: l_2, style: Int, synthesis: Int): Any? = null
}

/** An immutable resolve result: i the typeface */
class s_2(@JvmField val i: Any?)
