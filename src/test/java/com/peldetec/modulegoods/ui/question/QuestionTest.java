/*
 * Tests the question screen for goods 1: it shows the goods name and a question with its answer,
 * and sending the text in et_question through tv_question finishes the screen.
 */
package com.peldetec.modulegoods.ui.question;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.peldetec.modulegoods.GoodsJobTest;
import com.peldetec.modulegoods.R;

import org.junit.Test;

/** Questions about a goods: the list with its answers, and asking one. */
public class QuestionTest extends GoodsJobTest {

    @Test
    public void listThenAskAQuestion() throws Exception {
        logIn("demo@example.com", "123456");
        Activity questions = route("/goods/question_activity", extras("goods_id", "1"), QuestionActivity.class);
        assertTrue(shows(questions, "Cotton T-shirt"));
        assertTrue(shows(questions, "Is size M good for 175 cm?"));
        assertTrue(shows(questions, "I am 176 cm and M fits well."));

        ((EditText) questions.findViewById(R.id.et_question)).setText("How long is the sleeve?");
        questions.findViewById(R.id.tv_question).performClick();
        settle(800);
        assertTrue(questions.isFinishing());
        // A fresh screen is routed because the first is finishing; the new question showing there
        // proves it was stored.
        Activity again = route("/goods/question_activity", extras("goods_id", "1"), QuestionActivity.class);
        assertTrue(shows(again, "How long is the sleeve?"));
    }
}
