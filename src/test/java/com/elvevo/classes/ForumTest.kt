/*
 * Drives a class's chat end to end in Robolectric. A seeded question in the chat list is tapped,
 * and the player's chat area turns into the forum thread for that question. The test checks that
 * the thread's stored replies show, then sends a typed reply and checks that it is stored under
 * the thread and shown. It then pushes a send error straight into the forum view model to see the
 * notice, and rebinds the featured row to check that it clears the video time. Last, it goes back
 * to the chat, and the teardown deletes this user's replies so the seeded thread keeps only its
 * seed replies.
 */
package com.elvevo.classes

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.elvevo.classes.ui.chat.ChatFragment
import app.forum.FeaturedMessageViewHolder
import app.forum.ForumEvent
import com.elvevo.classes.ui.forum.ForumFragment
import com.elvevo.core.data.model.Message
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.ixsalio.android.guiaunamvg.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.Screens

/** The replies stored in the forum thread of [messageId]. */
fun storedReplies(messageId: String): List<Message> =
    FirebaseDatabase.getInstance().reference.child("v3/messages/forum").orderByChild("forumId").equalTo(messageId)
        .get().result.children.map { it.getValue(Message::class.java)!! }

@RunWith(RobolectricTestRunner::class)
class ForumTest {

    /**
     * The seeded chat message that is tapped; the opened thread must show it again, as asserted
     * below.
     */
    private val question = "¿Cómo se despeja x cuando está en el denominador?"

    @After
    fun removeSentAndSignOut() {
        Screens.close()
        // The uid is read before signOut; afterwards currentUser is null and the filter would
        // match only replies with a null uid.
        val uid = FirebaseAuth.getInstance().currentUser?.uid
        val forum = FirebaseDatabase.getInstance().reference.child("v3/messages/forum")
        // Setting a child to null deletes it in Realtime Database, so only replies whose uid is
        // this user's are removed and the other users' seeded replies stay.
        storedReplies("-00mtokz6o00000").filter { it.uid == uid }.forEach { forum.child(it.id).setValue(null) }
        FirebaseAuth.getInstance().signOut()
    }

    @Test
    fun aChatMessageOpensItsThreadWhereTheUserReplies() {
        val home = openClasses()
        val player = openClass(home, "Ecuaciones y funciones")
        val chatList = chatScreen(player).requireView().findViewById<RecyclerView>(R.id.vRecycler)
        // The list is laid out on each check so rows that arrived from the database since the last
        // pass are searched too.
        waitFor("the chat") { layOut(chatList); viewWithText(chatList, question) != null }
        tap(viewWithText(chatList, question)!!)

        // chatScreen of the same player now returns the forum fragment, so tapping a chat message
        // swaps the chat for its thread in place.
        val forum = chatScreen(player) as ForumFragment
        val thread = forum.requireView().findViewById<RecyclerView>(R.id.vRecycler)
        waitFor("the thread") { layOut(thread); viewWithText(thread, "¡Gracias, ya me salió!") != null }
        assertTrue(viewWithText(thread, question) != null)
        assertTrue(viewWithText(thread, "Multiplica ambos lados por el denominador y después despeja como siempre.") != null)

        // Spaces on both sides test trimming: the shown row and the stored message must hold the
        // text without them.
        forum.requireView().findViewById<EditText>(R.id.messageInput).setText(" Yo también lo entendí. ")
        tap(forum.requireView().findViewById(R.id.bttSend))
        waitFor("the reply") { layOut(thread); viewWithText(thread, "Yo también lo entendí.") != null }
        // After a send the input is emptied.
        assertEquals("", forum.requireView().findViewById<EditText>(R.id.messageInput).text.toString())
        // single fails if the reply was stored twice or not at all.
        val reply = storedReplies("-00mtokz6o00000").single { it.message == "Yo también lo entendí." }
        // The reply answers the author of the opened message and carries the class it was sent
        // from.
        assertEquals("seed-user-1", reply.respondToUid)
        assertEquals("CLS-U2026-01", reply.classId)

        // The error is set directly on the view model's send state, with no network involved; its
        // message must reach a notice on the home activity.
        forum.viewModel.mutableSendState.value = ForumEvent.Error(Exception("Sin conexión"))
        waitFor("the notice") { Screens.texts(home).contains("Sin conexión") }

        // The featured row, bound again to a message that was not asked about a moment of the video.
        val featured = forum.adapter.onCreateViewHolder(thread, 0) as FeaturedMessageViewHolder
        forum.adapter.messages = listOf(Message(id = "timed", videoPosition = 65000L))
        forum.adapter.onBindViewHolder(featured, 0)
        // Rebinding the same holder to a message with no videoPosition must clear the time left
        // over from the 65000 ms message, which is what a recycled holder meets.
        forum.adapter.messages = listOf(Message(id = "untimed"))
        forum.adapter.onBindViewHolder(featured, 0)
        assertEquals("", featured.binding.ttTimeInVideo.text.toString())

        // Back from the thread brings the chat fragment back into the same slot.
        tap(forum.requireView().findViewById(R.id.bttBack))
        assertTrue(chatScreen(player) is ChatFragment)
    }
}
