package com.velbelix.clerk.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * A search box with the earlier searches offered under it. Typing shows the earlier searches that
 * contain the text; the keyboard's search key or a tap on a suggestion runs the search, which goes
 * to the OnSearchListener.
 */
public class SearchView extends LinearLayout {
    private static final int MAX_HISTORY = 10;
    final EditText inputText;
    final ListView suggestionList;
    private final ArrayList<String> history = new ArrayList<>();
    final ArrayAdapter<String> suggestionAdapter;
    private OnSearchListener searchListener;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inputText = new EditText(context);
        inputText.setSingleLine(true);
        inputText.setInputType(InputType.TYPE_CLASS_TEXT);
        inputText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        inputText.setHint("搜索");
        addView(inputText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        suggestionList = new ListView(context);
        suggestionList.setVisibility(GONE);
        suggestionAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        suggestionList.setAdapter(suggestionAdapter);
        addView(suggestionList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        inputText.setOnEditorActionListener(new SearchEditorActionListener(this));
        inputText.addTextChangedListener(new SearchSuggestionWatcher(this));
        suggestionList.setOnItemClickListener(new SearchSuggestionClickListener(this));
    }

    public void setOnSearchListener(OnSearchListener listener) {
        searchListener = listener;
    }

    /**
     * Runs a search for the keyword and keeps it, newest first, among the suggestions.
     */
    void search(String keyword) {
        String text = keyword == null ? "" : keyword.trim();
        if (text.length() == 0) {
            return;
        }
        history.remove(text);
        history.add(0, text);
        while (history.size() > MAX_HISTORY) {
            history.remove(history.size() - 1);
        }
        if (searchListener != null) {
            searchListener.onSearch(text);
        }
    }

    /**
     * Shows the earlier searches that contain the typed text, or hides the list when none does.
     */
    void showSuggestions(String typed) {
        suggestionAdapter.clear();
        if (typed.length() > 0) {
            for (String item : history) {
                if (item.contains(typed) && !item.equals(typed)) {
                    suggestionAdapter.add(item);
                }
            }
        }
        suggestionList.setVisibility(suggestionAdapter.getCount() > 0 ? VISIBLE : GONE);
    }

    public interface OnSearchListener {
        void onSearch(String keyword);
    }
}
