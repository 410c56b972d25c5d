package settings

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

// The stored value of one key, handed on at every change of the store
class PreferenceValueCollector(
    private val downstream: FlowCollector<Any?>,
    private val key: String,
    private val kind: Int
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) = downstream.emit(value[stringPreferencesKey(key)])
}
