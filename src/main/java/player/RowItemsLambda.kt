/*
 * Fills a LazyRow with buttons in one of two modes, chosen by which public constructor built it:
 * kind 0 shows minute values as screensaver-delay buttons, and kind 1 shows the current actors.
 * The four untyped slots a to d hold different values in each mode and are cast back inside
 * invoke, so each constructor's argument order must stay in step with those casts.
 */
package player

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavHostController
import com.example.qualario2025.api.Person
import data.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The items of two rows: the screensaver's delay choices (the chosen one in the accent colour;
// a choice is stored), and the actors of the search results (an actor is searched for)
@Suppress("UNCHECKED_CAST")
class RowItemsLambda private constructor(private val kind: Int, private val color: Long, private val a: Any?, private val b: Any?, private val c: Any?, private val d: Any?) : (LazyListScope) -> Unit {

    /**
     * Delay mode: a is the minute list, b the scope, c the database and d the current delay state.
     */
    constructor(minutes: List<*>, color: Long, scope: CoroutineScope, db: AppDatabase, delayState: State<*>) : this(0, color, minutes, scope, db, delayState)

    /**
     * Actor mode: a is the query state, b the actor state, c the actor-list state and d the
     * navigator.
     */
    constructor(color: Long, query: MutableState<*>, actor: MutableState<*>, actors: State<*>, navigator: NavHostController) : this(1, color, query, actor, actors, navigator)

    override fun invoke(row: LazyListScope) {
        // The packed Long is reinterpreted as the ULong that Color wraps, which restores the
        // accent.
        val accent = Color(color.toULong())
        if (kind == 0) {
            // A button is highlighted only when its minute value equals the delay in d; a delay of
            // 10 colours the "10 Min" button and greys the rest.
            row.items(a as List<Int>) { minutes ->
                val chosen = (d as State<Int>).value == minutes
                // The click only starts the write in the given scope; the highlight changes only
                // when d reports the new value.
                Button({ (b as CoroutineScope).launch { (c as AppDatabase).setScreensaverDelay(minutes) } },
                    colors = ButtonDefaults.buttonColors(containerColor = if (chosen) accent else Color.DarkGray)) { Text("$minutes Min") }
            }
        } else {
            // An actor click writes the name into both the query and the actor state; a null name
            // becomes the empty string.
            row.items((c as State<List<Person>>).value) { actor ->
                Button({
                    (a as MutableState<String>).value = actor.Name ?: ""
                    (b as MutableState<String>).value = actor.Name ?: ""
                }, colors = ButtonDefaults.buttonColors(containerColor = Color.DarkGray, contentColor = accent)) { Text(actor.Name ?: "") }
            }
        }
    }
}
