/*
 * Tests the chat panel inside a class's player against the Realtime Database. Opening a class must
 * show its stored messages. Sending must collapse and trim spaces and store the text with the
 * user's uid and a timestamp. Blank input must produce a notice instead. openClasses, waitFor and
 * the view helpers come from ClassesTest.kt, and storedChat rereads the database to see what was
 * written.
 */
package com.elvevo.classes

import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.elvevo.classes.ui.chat.ChatFragment
import com.elvevo.classes.ui.player.PlayerFragment
import com.google.firebase.auth.FirebaseAuth
import com.elvevo.core.data.model.Message
import com.google.firebase.database.FirebaseDatabase
import com.ixsalio.android.guiaunamvg.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import start.Screens
import org.robolectric.RobolectricTestRunner

/** The screen shown in the player's chat host (the chat or a message's forum). */
fun chatScreen(player: PlayerFragment): Fragment =
    player.childFragmentManager.findFragmentById(R.id.vChat)!!.childFragmentManager.primaryNavigationFragment!!

/** The chat messages stored for [classId] in the Realtime Database. */
fun storedChat(classId: String): List<Message> =
    FirebaseDatabase.getInstance().reference.child("v3/messages/chat").orderByChild("classId").equalTo(classId)
        .get().result.children.map { it.getValue(Message::class.java)!! }

@RunWith(RobolectricTestRunner::class)
class ChatTest {

    @After
    fun removeSentAndSignOut() {
        Screens.close()
        // The uid is read before sign-out. Afterwards it would be null, and the filter would match
        // only messages without a uid.
        val uid = FirebaseAuth.getInstance().currentUser?.uid
        val chat = FirebaseDatabase.getInstance().reference.child("v3/messages/chat")
        // Deleting each message by id with setValue(null) removes only this user's messages in
        // that class and leaves the others.
        storedChat("CLS-U2026-01").filter { it.uid == uid }.forEach { chat.child(it.id).setValue(null) }
        FirebaseAuth.getInstance().signOut()
    }

    @Test
    fun theClassChatShowsItsMessagesAndSendsOne() {
        val home = openClasses()
        val player = openClass(home, "Ecuaciones y funciones")
        val chat = chatScreen(player) as ChatFragment
        val list = chat.requireView().findViewById<RecyclerView>(R.id.vRecycler)
        // Rows bind only after layout, so each poll lays the list out before searching it.
        waitFor("the chat") { layOut(list); viewWithText(list, "¡Muy clara la explicación de la fórmula general!") != null }
        // This text must be absent from the list.
        assertTrue(viewWithText(list, "¿Qué es un enlace covalente?") == null)

        // Leading, trailing and repeated inner spaces are removed, so the shown and stored text is
        // "¿Y si x es cero?".
        chat.requireView().findViewById<EditText>(R.id.inputField).setText("  ¿Y   si   x es cero?  ")
        tap(chat.requireView().findViewById(R.id.bttSend))
        waitFor("the sent message") { layOut(list); viewWithText(list, "¿Y si x es cero?") != null }
        assertEquals("", chat.requireView().findViewById<EditText>(R.id.inputField).text.toString())
        // single fails if the message was stored zero times or more than once.
        val sent = storedChat("CLS-U2026-01").single { it.message == "¿Y si x es cero?" }
        assertEquals(FirebaseAuth.getInstance().currentUser!!.uid, sent.uid)
        assertTrue(sent.timestamp != null)
    }

    @Test
    fun anEmptyMessageIsNotSent() {
        val home = openClasses()
        val player = openClass(home, "Ecuaciones y funciones")
        val chat = chatScreen(player) as ChatFragment
        // The count is taken first, so a blank send that wrote anything would change it.
        val before = storedChat("CLS-U2026-01").size
        chat.requireView().findViewById<EditText>(R.id.inputField).setText("   ")
        tap(chat.requireView().findViewById(R.id.bttSend))
        waitFor("the notice") { Screens.texts(home).contains("Escribe un mensaje") }
        assertEquals(before, storedChat("CLS-U2026-01").size)
    }
}
