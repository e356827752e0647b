/*
 * Inflates search_bar into itself and wires the box's keys and text changes in the constructor.
 * The page supplies what searching and cancelling do through the two setters. Both callbacks start
 * as no-ops, so the bar works before any setter is called. The delete icon and the cancel text
 * show only while the box holds text.
 */
package com.priberel.cpo.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;

import app.databinding.SearchBarBinding;

import com.blankj.utilcode.util.KeyboardUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The search bar of the article, directory and message lists (search_bar layout): the keyboard's
 * search key runs the search func with the typed text; the delete icon empties the box; cancel
 * empties it, runs the cancel func and searches again with no text.
 */
public class SearchBarView extends FrameLayout {
	private final SearchBarBinding binding;
	private Function1<String, Unit> searchFunc = s -> Unit.INSTANCE;
	private Function0<Unit> searchCancelFunc = () -> Unit.INSTANCE;

	public SearchBarView(Context context) {
		this(context, null);
	}

	public SearchBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		binding = SearchBarBinding.inflate(LayoutInflater.from(context), this, true);
		binding.ivDelete.setVisibility(View.GONE);
		binding.tvCancel.setVisibility(View.GONE);
		binding.etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		// One line keeps the Enter key as the search action rather than a new line.
		binding.etSearch.setSingleLine(true);
		binding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
			if (actionId == EditorInfo.IME_ACTION_SEARCH) {
				KeyboardUtils.hideSoftInput(binding.etSearch);
				searchFunc.invoke(getText());
				return true;
			}
			// Other editor actions return false, so the default handling still runs for them.
			return false;
		});
		binding.etSearch.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				int v = s.length() > 0 ? View.VISIBLE : View.GONE;
				binding.ivDelete.setVisibility(v);
				binding.tvCancel.setVisibility(v);
			}
		});
		binding.ivDelete.setOnClickListener(v -> clearText());
		binding.tvCancel.setOnClickListener(v -> {
			// Clearing first fires the watcher, which hides the delete icon and the cancel text
			// itself.
			clearText();
			KeyboardUtils.hideSoftInput(binding.etSearch);
			searchCancelFunc.invoke();
			// The empty search comes last, after the page's cancel hook, so the search func runs
			// with no text once cancelling is done.
			searchFunc.invoke("");
		});
	}

	public String getText() {
		return binding.etSearch.getText().toString();
	}

	public void clearText() {
		binding.etSearch.setText("");
	}

	public void setHint(String hint) {
		binding.etSearch.setHint(hint);
	}

	public void setSearchFunc(Function1<String, Unit> func) {
		searchFunc = func;
	}

	public void setSearchCancelFunc(Function0<Unit> func) {
		searchCancelFunc = func;
	}
}
