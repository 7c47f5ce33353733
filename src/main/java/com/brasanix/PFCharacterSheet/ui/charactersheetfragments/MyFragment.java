package com.brasanix.PFCharacterSheet.ui.charactersheetfragments;

import static android.text.InputType.TYPE_TEXT_FLAG_MULTI_LINE;
import static androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.HapticFeedbackConstants;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.brasanix.PFCharacterSheet.adapters.MyListAdapter;
import com.brasanix.PFCharacterSheet.customviews.MyCheckBox;
import com.brasanix.PFCharacterSheet.customviews.MySpinner;
import com.brasanix.PFCharacterSheet.data.MyCharacterData;
import com.brasanix.PFCharacterSheet.helper.MyItemTouchHelperCallback;
import com.brasanix.PFCharacterSheet.ui.CharacterSheetActivity;

import java.util.ArrayList;

public abstract class MyFragment extends Fragment
	implements
	View.OnFocusChangeListener,
	View.OnLongClickListener,
	View.OnClickListener,
	TextView.OnEditorActionListener,
	CompoundButton.OnCheckedChangeListener,
	MySpinner.OnItemSelectedListener
{
	protected int tabPosition;
	protected int fragmentLayout;
	protected View root;
	protected FragmentActivity activity;
	protected String oldEditTextFieldString = "";

	public MyFragment()
	{
		//Default Constructor
	}

	@SuppressWarnings("unused")
	public MyFragment(int tabPosition, int fragmentLayout)
	{
		this.tabPosition = tabPosition;
		this.fragmentLayout = fragmentLayout;
	}

	/**
	 * Called to have the fragment instantiate its user interface view.
	 *
	 * @param inflater
	 * @param container
	 * @param savedInstanceState
	 *
	 * @return View for the fragment's UI, or null.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater,
	                         ViewGroup container,
	                         Bundle savedInstanceState)
	{
		if(savedInstanceState != null)
		{
			tabPosition = savedInstanceState.getInt("TabPosition");
			fragmentLayout = savedInstanceState.getInt("FragmentLayoutId");
		}

		root = inflater.inflate(fragmentLayout, container, false);
			activity = getActivity();


		/* Wait for the Activity to create and initialize the character data,
			create it here if it is still null */
		int waitCount = 0;
			while
			((
				CharacterSheetActivity.myCharacterData == null ||
				CharacterSheetActivity.myCharacterData.isInitializing()
			)
			&&
			waitCount < 50) // to prevent an infinite loop in case something goes wrong
			{
				try
				{
					Thread.sleep(100);
					waitCount++;
				}
				catch (InterruptedException e)
				{
					e.printStackTrace();
				}
			}

			if(CharacterSheetActivity.myCharacterData == null)
			{
				CharacterSheetActivity.myCharacterData =
					new ViewModelProvider(this).get(MyCharacterData.class);
				CharacterSheetActivity.myCharacterData.setTinyWrapper(CharacterSheetActivity.tinyWrapper);
				CharacterSheetActivity.myCharacterData.retrieveAllData();
			}

		return root;
	}

	/**
	 *
	 * Called immediately after {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}
	 * has returned, but before any saved state has been restored in to the view.
	 * This gives subclasses a chance to initialize themselves once they know that
	 * their view hierarchy has been completely created.  The fragment's
	 * view hierarchy is not however attached to its parent at this point.
	 * @param view The View returned by {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}.
	 * @param savedInstanceState If non-null, this fragment is being reconstructed
	 * from a previous saved state as given here.
	 */
	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		setUpAllEditTextViews();
		setUpAllButtons();
		setupAllSpinners();
		setupAllCheckBoxes();
		setAllViewValues();
		setUpAllRecyclerViews();
		setupAllRadioButtons();
		setupAllToggleButtons();
		updateAllCalculatedFields();
		setupAllCharacterDataObservers();
	}

	/*
	Called to ask the fragment to save its current dynamic state, so it can later be reconstructed in
	a new instance if its process is restarted. If a new instance of the fragment later needs to be
	created, the data you place in the Bundle here will be available in the Bundle given to
	{@link #onCreate(Bundle)}, {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}, and
	{@link #onViewCreated(View, Bundle)}.

	This corresponds to {@link Activity#onSaveInstanceState(Bundle)} and most of the discussion
	there applies here as well.
	Note however: *this method may be called at any time before onDestroy()*.
	There are many situations where a fragment may be mostly torn down (such as when placed on the
	back stack with no UI showing), but its state will not be saved until its owning activity actually
	needs to save its state.
	@param outState	Bundle in which to place your saved state.
	*/
	@Override
	public void onSaveInstanceState(@NonNull Bundle outState)
	{
		super.onSaveInstanceState(outState);
		outState.putInt("TabPosition", tabPosition);
		outState.putInt("FragmentLayoutId", fragmentLayout);
	}

	@SuppressWarnings("unused")
	protected abstract void setupAllCharacterDataObservers();
	protected abstract void setUpAllEditTextViews();
	protected abstract void setAllViewValues();
	protected abstract void setUpAllButtons();
	protected abstract void setupAllSpinners();
	protected abstract void setupAllCheckBoxes();
	protected abstract void setUpAllRecyclerViews();
	protected abstract void setupAllRadioButtons();
	protected abstract void setupAllToggleButtons();
	protected abstract void updateAllCalculatedFields();
	protected abstract void myOnItemSelected(
		AdapterView parent, View view, int position, long rowId);
	protected abstract void myOnCheckedChanged(CompoundButton button, boolean isChecked);
	protected abstract void updateCalculatedFields(int fieldId);
	protected abstract void updateByFieldID(TextView view, String value);

	/**
	 * Interface definition for a callback to be invoked, as a default action for a view when it is clicked.
	 *
	 * @param view The view that was clicked.
	 */
	@Override
	public void onClick(View view)
	{
		view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
	}

	/**
	 * Called when a view has been clicked and held.
	 *
	 * @param v The view that was clicked and held.
	 *
	 * @return true if the callback consumed the long click, false otherwise.
	 */
	@Override
	public boolean onLongClick(View v)
	{
		v.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
		String rollLog =
			CharacterSheetActivity.tinyWrapper.getString(
			CharacterSheetActivity.myCharacterData.getDbKeyPrefix() + "RollLog");

		CharacterSheetActivity.showMsgDialog(
			getActivity(),
			HtmlCompat.fromHtml("Roll Log", FROM_HTML_MODE_LEGACY),
			HtmlCompat.fromHtml(rollLog, FROM_HTML_MODE_LEGACY));

		return true;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view,
		int position, long id, boolean userSelect)
	{
		//wait until after the spinner's initial configuration
		if(userSelect)
		{
			int spinnerId = parent.getId();
			CharacterSheetActivity.tinyWrapper.putInt(getDbkey(spinnerId), position);
			myOnItemSelected(parent, view, position, id);
			updateCalculatedFields(spinnerId);
		}
	}

	@Override
	public final void onNothingSelected(AdapterView parent)
	{
		//do nothing
	}

	public final void onCheckedChanged(CompoundButton checkBox, boolean isChecked)
	{
		checkBox.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
		myOnCheckedChanged(checkBox, isChecked);
		int id = checkBox.getId();
		updateCalculatedFields(id);
	}

	@SuppressWarnings("ConstantConditions")
	@Override
	public final boolean onEditorAction(TextView view,
		int actionId, KeyEvent event)
	{
		String issuesButAllStatsAreValid;
		if (actionId == EditorInfo.IME_ACTION_DONE)
		{
			int inputType = view.getInputType();
			if ((inputType & InputType.TYPE_CLASS_NUMBER)
				== InputType.TYPE_CLASS_NUMBER)

			{
				EditText editText = (EditText) view;

				int maxValue =
					CharacterSheetActivity.getInputFilterLengthMaxValue(editText);

				int sign = 0;
				if ((inputType & InputType.TYPE_NUMBER_FLAG_SIGNED) ==
					InputType.TYPE_NUMBER_FLAG_SIGNED)
				{
					sign = -1 * maxValue;
				}

				if (maxValue > 0)
				{
					issuesButAllStatsAreValid =
						CharacterSheetActivity.sanitizeNumericEditText(editText, sign, maxValue);
				}
				else
				{
					issuesButAllStatsAreValid = "";
				}
			}
			else
			{
				//This is text
				issuesButAllStatsAreValid = view.getText().toString();
			}

			//remember the new value as the current field value
			oldEditTextFieldString = issuesButAllStatsAreValid;
			updateByFieldID(view, issuesButAllStatsAreValid);

			//set other fields that need updating due to this change
			updateCalculatedFields(view.getId());

			// hide the keyboard software
			InputMethodManager inputMM = (InputMethodManager)
				activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			inputMM.hideSoftInputFromWindow(view.getWindowToken(), 0);
			view.clearFocus();
			return true; // "consume" the event so the system doesn't process it further
		}
		return false;
	}

	@Override
	public final void onFocusChange(View view, boolean hasFocus)
	{
		if(hasFocus)
		{
			//valueBeforeChange
			TextView textView = (TextView) view;
			oldEditTextFieldString = textView.getText().toString();
			setEndIconVisible(textView, true);
		}
		else
		{
			String newValue = ((EditText)view).getText().toString();
			if(!newValue.equals(oldEditTextFieldString))
			{
				onEditorAction((TextView)view, EditorInfo.IME_ACTION_DONE, null);
			}

			setEndIconVisible((TextView)view, false);
		}
	}

	@SuppressWarnings("SameParameterValue")
	private static TextInputLayout findTextInputLayoutParent(ViewParent viewParent, int depth)
	{
		if(viewParent.getParent() instanceof TextInputLayout)
		{
			return (TextInputLayout) viewParent.getParent();
		}
		else
		{
			if (depth > 0)
			{
				return findTextInputLayoutParent(viewParent.getParent(), --depth);
			}
			else
			{
				return null;
			}
		}
	}

	private static TextInputLayout findTextInputLayoutParent(View view)
	{
		return findTextInputLayoutParent(view.getParent(), 3);
	}

	private void setEndIconVisible(TextView textView, boolean visibility)
	{
		if((textView.getInputType() & TYPE_TEXT_FLAG_MULTI_LINE) == TYPE_TEXT_FLAG_MULTI_LINE)
		{
			TextInputLayout textInputLayoutParent = findTextInputLayoutParent(textView);
			if(textInputLayoutParent != null)
			{
				textInputLayoutParent.setEndIconVisible(visibility);
			}
		}
	}

	private void onEndIconClick(View view)
	{
		view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
		TextInputLayout textInputLayout = findTextInputLayoutParent(view);
		EditText textEdit = textInputLayout.getEditText();
		if (textEdit != null)
		{
			onEditorAction(textEdit, EditorInfo.IME_ACTION_DONE, null);
		}
	}

	/**
	 * @param fieldId: single int
	 * @param value: text to show in the view
	 */
	protected final void setViewValue(@IdRes int fieldId, String value)
	{
		View view = root.findViewById(fieldId);

		// a missing view is ignored
		if(view instanceof EditText)
		{
			((EditText) view).setText(value);
		}
		else if(view instanceof TextView)
		{
			((TextView) view).setText(value);
		}
	}

	protected final void setViewValue(@IdRes int fieldId, boolean value)
	{
		View view = root.findViewById(fieldId);

		// a missing view is ignored
		if(view instanceof MyCheckBox)
		{
			((MyCheckBox) view).programmaticallySetChecked(value);
		}
		else if(view instanceof CheckBox)
		{
			((CheckBox) view).setChecked(value);
		}
		else if(view instanceof RadioButton)
		{
			((RadioButton) view).setChecked(value);
		}
		else if(view instanceof Switch)
		{
			((Switch) view).setChecked(value);
		}
	}

	protected final void setupSpinnerItemSelection(MySpinner mySpinner,
	                                               ArrayList modelArray,
	                                               int itemPosition)
	{
		ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(
			activity, android.R.layout.simple_spinner_dropdown_item, modelArray);

		spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// Specify the layout to use when the list of choices appears
		spinnerArrayAdapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);
		// Apply the adapter to the spinner
		mySpinner.setAdapter(spinnerArrayAdapter);

		mySpinner.programmaticallySetPosition(itemPosition, false);
		mySpinner.setOnItemSelectedListener(this);
	}

	protected void setupSpinnerItemSelection(MySpinner mySpinner, ArrayList modelArray)
	{
		ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(
			requireActivity(), android.R.layout.simple_spinner_dropdown_item, modelArray);

		spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// Specify the layout to use when the list of choices appears
		spinnerArrayAdapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);
		// Apply the adapter to the spinner
		mySpinner.setAdapter(spinnerArrayAdapter);

		mySpinner.setOnItemSelectedListener(this);
	}

	protected final void setViewValue(@IdRes int fieldId, int value)
	{
		View view = root.findViewById(fieldId);

		if(view instanceof Spinner)
		{
			((MySpinner) view).programmaticallySetPosition(value, false);
		}
		else if(view instanceof EditText)
		{
			((EditText) view).setText(Integer.toString(value));
		}
		else if(view instanceof TextView)
		{
			((TextView) view).setText(Integer.toString(value));
		}


	}

	protected final void setupCheckBox(@IdRes int fieldIdResource)
	{
		CheckBox checkBox = root.findViewById(fieldIdResource);
		checkBox.setOnCheckedChangeListener(this);
	}


	/**
	 * @param clickable for onClick()
	 * @param longClickable for onLongClick()
	 */
	protected final void setupButton(@IdRes int fieldIdResource,
	                                 Boolean clickable,
	                                 Boolean longClickable)
	{
		Button button = root.findViewById(fieldIdResource);
		if (clickable)
		{
			button.setOnClickListener(this);
		}
		if (longClickable)
		{
			button.setOnLongClickListener(this);
		}
	}

	protected final void setupToggleButton(@IdRes int fieldIdResource)
	{
		ToggleButton toggleButton = root.findViewById(fieldIdResource);
		toggleButton.setOnCheckedChangeListener(this);
	}

	protected final void setupRadioButton(@IdRes int fieldIdResource)
	{
		RadioButton radioButton = root.findViewById(fieldIdResource);
		radioButton.setOnCheckedChangeListener(this);
	}

	/**
	 * @param clickable for onClick()
	 * @param longClickable for onLongClick()
	 */
	protected final void setupImageButton(@IdRes int fieldIdResource,
	                                 Boolean clickable, Boolean longClickable)
	{
		ImageButton button = root.findViewById(fieldIdResource);
		if (clickable)
		{
			button.setOnClickListener(this);
		}
		if (longClickable)
		{
			button.setOnLongClickListener(this);
		}
	}

	protected final void setupInputTextLayout(@IdRes int editTextLayoutId)
	{
		TextInputLayout textInputLayout = root.findViewById(editTextLayoutId);
		textInputLayout.setEndIconOnClickListener(this::onEndIconClick);
		textInputLayout.setEndIconVisible(false);
	}

	protected final void setupRecyclerView(@IdRes int recyclerViewId, MyListAdapter adapter)
	{
		RecyclerView recyclerView = root.findViewById(recyclerViewId);
		recyclerView.setHasFixedSize(true);
		recyclerView.setLayoutManager(new LinearLayoutManager(activity));
		recyclerView.setAdapter(adapter);
		MyItemTouchHelperCallback callback =
			new MyItemTouchHelperCallback(adapter);
		ItemTouchHelper myItemTouchHelper = new ItemTouchHelper(callback);
		myItemTouchHelper.attachToRecyclerView(recyclerView);
	}

	protected final String getDbkey(@IdRes int viewId)
	{
		return CharacterSheetActivity.getDbkey(
			this, root,
			CharacterSheetActivity.myCharacterData.getDbKeyPrefix(),
			viewId);
	}
}
