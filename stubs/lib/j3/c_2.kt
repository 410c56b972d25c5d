// Stand-in for Compose text's AndroidParagraphIntrinsics: m its font family resolver, r its last resolved typeface.
package j3

class c_2(@JvmField val m: Any?) {
    @JvmField
    var r: Any? = null
}
