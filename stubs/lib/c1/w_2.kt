// Forwarding definitions: the first commit's Java-callable names for Compose runtime state functions.
@file:JvmMultifileClass
@file:JvmName("w_2")

package c1

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

fun <T> z(value: T): MutableState<T> = mutableStateOf(value)
