package com.zenvirix.woyaojiu.base.setting.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * 单选按钮组
 *
 */
public class MyRadioGroup extends LinearLayout {

	// holds the checked id; the selection is empty by default
	private int checkedId = View.NO_ID;
	// tracks children radio buttons checked state
	private CompoundButton.OnCheckedChangeListener checkChangeListener;
	// when true, checkChangeListener discards events
	private boolean ignoreCheckChange = false;
	/**
	 * The client's listener; checkChangeListener above is the one attached to each child button.
	 */
	private OnCheckedChangeListener checkedChangeListener;
	private HierarchyChangeForwarder hierarchyListener;

	public MyRadioGroup(Context context) {
		super(context);
		// Only the code constructor forces vertical; the XML constructor keeps whatever
		// orientation the attributes give.
		setOrientation(LinearLayout.VERTICAL);
		initChildListeners();
	}

	public MyRadioGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
		initChildListeners();
	}

	private void initChildListeners() {
		checkChangeListener = new CheckedChangeListener();
		hierarchyListener = new HierarchyChangeForwarder();
		// Installed through super so it stays in place; the public setter below only swaps the
		// delegate.
		super.setOnHierarchyChangeListener(hierarchyListener);
	}

	@Override
	public void setOnHierarchyChangeListener(OnHierarchyChangeListener listener) {
		// Keeps the forwarder installed, so the group still wires buttons before the caller's
		// listener runs.
		hierarchyListener.delegate = listener;
	}

	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		// A child that arrives already checked becomes the selection; the old button is unchecked
		// with events muted so it is not reselected.
		if (child instanceof RadioButton) {
			final RadioButton button = (RadioButton) child;
			if (button.isChecked()) {
				ignoreCheckChange = true;
				if (checkedId != View.NO_ID) {
					setRadioChecked(checkedId, false);
				}
				ignoreCheckChange = false;
				setCheckedId(button.getId());
			}
		} else if (child instanceof ViewGroup) {
			RadioButton screenButton = findCheckedRadioButton((ViewGroup) child);
			if (screenButton != null && screenButton.isChecked()) {
				ignoreCheckChange = true;
				if (checkedId != View.NO_ID) {
					setRadioChecked(checkedId, false);
				}
				ignoreCheckChange = false;
				setCheckedId(screenButton.getId());
			}
		}

		// Called after the bookkeeping, so the hierarchy forwarder attaches listeners once
		// checkedId is already set.
		super.addView(child, index, params);
	}

	/**
	 * Notifies even when the id is unchanged, for example the repeat call from onFinishInflate.
	 */
	private void setCheckedId(int checkdId) {
		this.checkedId = checkdId;
		if (checkedChangeListener != null) {
			checkedChangeListener.onCheckedIdChanged(this, this.checkedId);
		}

	}

	/**
	 * <p>
	 * Returns the identifier of the selected radio button in this group. Upon empty selection, the returned value is
	 * -1.
	 * </p>
	 * 
	 * @return the unique id of the selected radio button in this group
	 * 
	 */
	public int getCheckedRadioButtonId() {
		return checkedId;
	}

	/**
	 * Register a callback to be invoked when the checked radio button changes in this group.
	 * 
	 */
	public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
		checkedChangeListener = listener;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		// checks the appropriate radio button as requested in the XML file
		if (checkedId != View.NO_ID) {
			ignoreCheckChange = true;
			setRadioChecked(checkedId, true);
			ignoreCheckChange = false;
			setCheckedId(checkedId);
		}
	}

	/**
	 * Does nothing when the id is not found or is not a RadioButton; findViewById also searches
	 * nested groups.
	 */
	private void setRadioChecked(int id, boolean isChecked) {
		View button = findViewById(id);
		if ((button != null) && (button instanceof RadioButton)) {
			((RadioButton) button).setChecked(isChecked);
		}
	}


	public RadioButton findCheckedRadioButton(ViewGroup viewGroup) {
		RadioButton checkedRadioButton = null;
		for (int i = 0; i < viewGroup.getChildCount(); i++) {
			RadioButton found = null;
			if (viewGroup.getChildAt(i) instanceof RadioButton) {
				found = (RadioButton) viewGroup.getChildAt(i);
			} else if (viewGroup.getChildAt(i) instanceof ViewGroup) {
				found = findCheckedRadioButton((ViewGroup) viewGroup.getChildAt(i));
			}
			if (found != null) {
				if (found.isChecked()) {
					return found;
				}
				checkedRadioButton = found;
			}
		}
		return checkedRadioButton;
	}

	/**
	 * <p>
	 * This set of layout parameters defaults the width and the height of the children to
	 * {@link #WRAP_CONTENT} when they are not specified in the XML file. Otherwise, this class use the value read from
	 * the XML file.
	 * </p>
	 * 
	 * @see android.widget.LinearLayout.LayoutParams#LayoutParams(android.content.Context, android.util.AttributeSet)
	 */
	public static class RadioLayoutParams extends LinearLayout.LayoutParams {
		public RadioLayoutParams(Context c, AttributeSet attrs) {
			super(c, attrs);
		}

		public RadioLayoutParams(int w, int h) {
			super(w, h);
		}

		@Override
		protected void setBaseAttributes(TypedArray a, int widthAttr, int heightAttr) {

			// hasValue is tested first because getLayoutDimension with a name throws when the
			// attribute is absent.
			if (a.hasValue(widthAttr)) {
				width = a.getLayoutDimension(widthAttr, "layout_width");
			} else {
				width = WRAP_CONTENT;
			}

			if (a.hasValue(heightAttr)) {
				height = a.getLayoutDimension(heightAttr, "layout_height");
			} else {
				height = WRAP_CONTENT;
			}
		}
	}

	public interface OnCheckedChangeListener {
		/**
		 * <p>
		 * Called when the checked radio button has changed.
		 * </p>
		 * 
		 * @param group
		 *            the group in which the checked radio button has changed
		 * @param checkedId
		 *            the unique identifier of the newly checked radio button
		 */
		public void onCheckedIdChanged(MyRadioGroup group, int checkedId);
	}

	private class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			// Events caused by the group's own setChecked calls are dropped; otherwise unchecking
			// the old button would select it again.
			if (ignoreCheckChange) {
				return;
			}

			ignoreCheckChange = true;
			if (MyRadioGroup.this.checkedId != View.NO_ID) {
				setRadioChecked(MyRadioGroup.this.checkedId, false);
			}
			ignoreCheckChange = false;
			// Any child event that is not muted makes that button the selection, whatever
			// isChecked says.
			int checkedId = buttonView.getId();
			setCheckedId(checkedId);
		}

	}

	/**
	 * Children added without params get WRAP_CONTENT in both directions.
	 */
	protected LinearLayout.LayoutParams generateDefaultLayoutParams() {
		return new RadioLayoutParams(RadioLayoutParams.WRAP_CONTENT, RadioLayoutParams.WRAP_CONTENT);
	}

	public RadioLayoutParams generateLayoutParams(AttributeSet attrs) {
		return new RadioLayoutParams(getContext(), attrs);
	}

	protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
		return p instanceof MyRadioGroup.RadioLayoutParams;
	}

	private class HierarchyChangeForwarder implements ViewGroup.OnHierarchyChangeListener {
		private OnHierarchyChangeListener delegate;

		public void onChildViewAdded(View parent, View child) {
			// Only direct children are wired: a RadioButton itself, or the one button
			// findCheckedRadioButton returns from a nested group.
			if ((parent == MyRadioGroup.this) && (child instanceof RadioButton)) {
				int id = child.getId();
				// generates an id if it's missing
				if (id == View.NO_ID) {
					// An id is required so checkedId and findViewById can track the button.
					id = child.hashCode();
					child.setId(id);
				}
				((RadioButton) child).setOnCheckedChangeListener(MyRadioGroup.this.checkChangeListener);
			} else if ((parent == MyRadioGroup.this) && (child instanceof ViewGroup)) {
				RadioButton screenButton = findCheckedRadioButton((ViewGroup) child);
				if (screenButton != null) {
					int id = screenButton.getId();
					// generates an id if it's missing
					if (id == View.NO_ID) {
						id = screenButton.hashCode();
						screenButton.setId(id);
					}
					screenButton.setOnCheckedChangeListener(MyRadioGroup.this.checkChangeListener);
				}
			}

			// The caller's hierarchy listener runs after the group's own wiring.
			if (delegate != null) {
				delegate.onChildViewAdded(parent, child);
			}
		}

		public void onChildViewRemoved(View parent, View child) {
			// Detaching the listener keeps a removed button from changing the group's selection.
			if ((parent == MyRadioGroup.this) && (child instanceof RadioButton)) {
				((RadioButton) child).setOnCheckedChangeListener(null);
			} else if ((parent == MyRadioGroup.this) && (child instanceof ViewGroup)) {
				RadioButton screenButton = findCheckedRadioButton((ViewGroup) child);
				if (screenButton != null) {
					screenButton.setOnCheckedChangeListener(null);
				}
			}

			if (delegate != null) {
				delegate.onChildViewRemoved(parent, child);
			}
		}
	}
}
