// Forwarding definitions: the first commit's names for Compose's Color.Black (m), Color.Red (n), Color.Transparent (o) and Color.White (p), as packed values Java can pass.
@file:JvmMultifileClass
@file:JvmName("b0_2")

package x1

import androidx.compose.ui.graphics.Color

fun m(): Long = Color.Black.value.toLong()

fun n(): Long = Color.Red.value.toLong()

fun o(): Long = Color.Transparent.value.toLong()

fun p(): Long = Color.White.value.toLong()
