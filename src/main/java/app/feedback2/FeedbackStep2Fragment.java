/*
 * Second page of the app feedback. It lists the satisfaction questions in a RecyclerView through
 * FeedbackAdapter and records answers on the feedback object held by TellShellFeedbackActivity.
 * The fragment passes itself to the adapter as its FeedbackListener. onAnswerSelected stores an
 * answer on its question, and validateAndContinue walks the stored questions. It opens
 * FeedbackStep3Fragment only when every question has an answer, and otherwise shows a toast.
 */
package app.feedback2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.common.T;
import com.cynovia.common.model.tellshell.TellShellAnswer;
import com.cynovia.common.model.tellshell.TellShellAppFeedback;
import com.cynovia.common.model.tellshell.TellShellQuestion;
import com.cynovia.common.ui.tellshell.common.TellShellFeedbackActivity;
import com.cynovia.sitibv.motorist.R;

import java.util.ArrayList;
import java.util.List;

import app.feedback.FeedbackAdapter;
import app.ui.fragment.BaseFragment;

/**
 * Second page of the app feedback: the satisfaction questions, one answer each. Continue is taken
 * only when every question is answered.
 */
public class FeedbackStep2Fragment extends BaseFragment implements FeedbackAdapter.FeedbackListener {

    private FeedbackAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shell_app_feedback_step2, container, false);
        RecyclerView list = (RecyclerView) view.findViewById(R.id.feedback_questions_list);
        TellShellAppFeedback feedback = getFeedback();
        // Questions are built once per feedback, so answers survive going back to this page.
        if (feedback.getQuestions() == null) {
            feedback.setQuestions(createQuestions());
        }
        // The adapter gets the feedback's own list, not a copy, so selections written to those
        // question objects are what validateAndContinue checks later.
        adapter = new FeedbackAdapter(feedback.getQuestions(), this);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(adapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((TellShellFeedbackActivity) getActivity()).setScreenTitles(
                T.tellShellApplicationFeedback.titleApplicationFeedback,
                T.tellShellApplicationFeedback.textPageNumber2);
    }

    /**
     * Two questions, each with five answers scored 5 (highly satisfied) down to 1.
     */
    private static List<TellShellQuestion> createQuestions() {
        // Question ids 1 and 2 are fixed. Each question gets a fresh answer list from
        // createAnswers, so answer objects are never shared between the two.
        List<TellShellQuestion> questions = new ArrayList<TellShellQuestion>();
        questions.add(new TellShellQuestion(1, T.tellShellApplicationFeedback.textPerformance, createAnswers()));
        questions.add(new TellShellQuestion(2, T.tellShellApplicationFeedback.textContentQuality, createAnswers()));
        return questions;
    }

    private static List<TellShellAnswer> createAnswers() {
        List<TellShellAnswer> answers = new ArrayList<TellShellAnswer>();
        // Each answer's id equals its score, from 5 for highly satisfied down to 1 for highly
        // dissatisfied; the list runs best first.
        answers.add(new TellShellAnswer(5, T.tellShellApplicationFeedback.checkHiglySatisfied, 5));
        answers.add(new TellShellAnswer(4, T.tellShellApplicationFeedback.checkSatisfied, 4));
        answers.add(new TellShellAnswer(3, T.tellShellApplicationFeedback.checkNeitherNor, 3));
        answers.add(new TellShellAnswer(2, T.tellShellApplicationFeedback.checkDissatisfied, 2));
        answers.add(new TellShellAnswer(1, T.tellShellApplicationFeedback.checkHiglyDissatisfied, 1));
        return answers;
    }

    /**
     * Ticks the answer; a question holds one answer at a time.
     */
    public final void onAnswerSelected(TellShellQuestion question, TellShellAnswer answer) {
        question.setSelectedAnswer(answer);
        // The whole list is refreshed, so the row that lost its answer is redrawn as well as the
        // row that gained one.
        adapter.notifyDataSetChanged();
    }

    public final void validateAndContinue() {
        TellShellAppFeedback feedback = getFeedback();
        // Questions are checked in order. The first one without an answer shows the toast once and
        // stops the walk. Only when both are answered is the third page shown. The list was set in
        // onCreateView, so it is present once the view exists.
        for (TellShellQuestion question : feedback.getQuestions()) {
            if (!question.hasSelectedAnswer()) {
                Toast.makeText(getActivity(), T.tellShellApplicationFeedback.textFeedback, Toast.LENGTH_SHORT).show();
                return;
            }
        }
        ((TellShellFeedbackActivity) getActivity()).showFragment(new FeedbackStep3Fragment());
    }

    private TellShellAppFeedback getFeedback() {
        return ((TellShellFeedbackActivity) getActivity()).getFeedback();
    }
}
