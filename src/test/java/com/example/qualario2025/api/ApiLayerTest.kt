/*
 * Calls the API clients directly, with no UI, to check login, the token requirement on item
 * queries and per-user resume lists. Servers.pointClients() sets up the clients before each call.
 * When it is given a session's AccessToken, the item query that was refused before it succeeds.
 */
package com.example.qualario2025.api

import com.example.jellyclient2025.api.RetrofitClient
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import testsupport.Servers

class ApiLayerTest {

    /**
     * Points the clients first, without a token, so the helper also works after a test has set
     * one. !! turns a refused login into a test failure.
     */
    private fun login(user: String, password: String): LoginResponse = runBlocking {
        Servers.pointClients()
        RetrofitClient.api().authenticateByName(LoginRequest(user, password)).body()!!
    }

    @Test
    fun loginGivesTokenAndUserAndRefusesWrongPassword() = runBlocking {
        Servers.pointClients()
        val ok = RetrofitClient.api().authenticateByName(LoginRequest("anna", "geheim1"))
        assertTrue(ok.isSuccessful)
        assertEquals("anna", ok.body()!!.User.Name)
        assertTrue(ok.body()!!.AccessToken.isNotBlank())

        val refused = RetrofitClient.api().authenticateByName(LoginRequest("anna", "falsch"))
        // A wrong password comes back as a 401 response with a null body, not as an exception.
        assertEquals(401, refused.code())
        assertNull(refused.body())
    }

    @Test
    fun itemQueryNeedsTheTokenAndReturnsTheLibrary() = runBlocking {
        val session = login("anna", "geheim1")
        val userId = session.User.Id!!
        // Before a token is set, the same query is refused with 401.
        assertEquals(401, RetrofitClient.api().getItemsByParent(userId, MOVIES).code())

        Servers.pointClients(session.AccessToken)
        val movies = RetrofitClient.api().getItemsByParent(userId, MOVIES).body()!!.items
        assertTrue(movies.size >= 5)
        // Every returned item must be a Movie whose ParentId is the queried library and which
        // carries UserData.
        assertTrue(movies.all { it.Type == "Movie" && it.ParentId == MOVIES && it.UserData != null })
    }

    @Test
    fun backendResumeListIsThatUsersOwn() = runBlocking {
        val anna = login("anna", "geheim1").User.Id!!
        val ben = login("ben", "geheim2").User.Id!!
        val annaResume = BackendRetrofitClient.api.getResumeHybrid(anna)
        assertFalse(annaResume.isEmpty())
        // A missing position counts as 0. Each resume entry must have a position above zero and
        // must not be marked played.
        assertTrue(annaResume.all { (it.UserData?.PlaybackPositionTicks ?: 0L) > 0L && it.UserData?.Played != true })
        // The comparison is on ordered id lists, so the test only shows that ben's list differs
        // from anna's, not that the two lists share no items.
        assertTrue(BackendRetrofitClient.api.getResumeHybrid(ben).map { it.Id } != annaResume.map { it.Id })
    }

    companion object {
        const val MOVIES = "e040a4335cc0005f7092305fa79dff8d"
    }
}
