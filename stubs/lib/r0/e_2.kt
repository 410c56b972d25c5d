// Stand-in for the library internal that runs a q0.k task in ViewModelCoroutine kind 24 (library and member not identified; nothing reaches it).
package r0

/** a runs the task. */
class e_2 {
    fun a(task: q0.k) {}
}
