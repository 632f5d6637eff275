/*
 * Single-line text field that checks its own content. A text watcher flags text longer than the
 * limit while the user types. Losing focus reruns the length check, plus a mode check: at least
 * six characters for a password, or eleven digits starting with 1 for a phone number. Each problem
 * shows a toast and turns the text red with a strike-through. The isTooLong and isError flags make
 * isEmpty report true, so callers can treat invalid input as missing. The limit and mode come from
 * the etLenthLimit and inputMode XML attributes.
 */
package com.bradano.frame.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputType;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.bradano.frame.R;
import com.bradano.frame.widget.MyLog;

public class EditTextView extends EditText {
	
	private ColorStateList TextColor;
	
	private int etLenthLimit = 20;// 限制长度
	private boolean hasEditFocus = false;// 判断焦点位置
	private boolean isTooLong = false;// 判段长度是否超出限制
	private boolean isError = false;



	/**
	 * Default，PassWord，Phone，Number
	 */
	private Mode inputMode = Mode.Default;

	/**
	 * Only the two-argument constructor calls initView, so views built with this or the
	 * three-argument constructor get no listeners, no limit attribute, no single-line setting and
	 * no input type.
	 */
	public EditTextView(Context context) {
		super(context);
	}

	public EditTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context,attrs);
	}

	public EditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
	
	private void initView(Context context,AttributeSet attrs) {
		TypedArray etView = getContext().obtainStyledAttributes(attrs, R.styleable.EditTextView);
		// 索引0：长度限制
		if (etView.hasValue(R.styleable.EditTextView_etLenthLimit)) {
			etLenthLimit = etView.getInteger(R.styleable.EditTextView_etLenthLimit,-1);
		}
		// 索引1：输入模式
		if (etView.hasValue(R.styleable.EditTextView_inputMode)) {
			 inputMode = Mode.mapIntToValue(etView.getInteger(R.styleable.EditTextView_inputMode, 0));
			MyLog.logResponse("mode>>>>>>>>>>"+inputMode);
		}
		// Saved before any red styling so that setTextLineNull can restore the original colors.
		TextColor = getTextColors();
		addTextChangedListener(textWatcher);
		setMaxLines(1);
		setOnFocusChangeListener(onFocusChangeListener);
		setInputMode(inputMode);
	}

	/**
	 * Default has no case, so the input type from XML or the platform stays as it is.
	 */
	private void setInputMode(Mode mode) {
		switch (mode) {
		case PassWord:
			setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			break;
		case Phone:
			setInputType(InputType.TYPE_CLASS_PHONE);
			break;
		case Number:
			setInputType(InputType.TYPE_CLASS_NUMBER);
			break;
		}
	}

	private OnFocusChangeListener onFocusChangeListener = new OnFocusChangeListener() {
		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			if (hasFocus) {
				hasEditFocus = true;
			} else {
				// Checks run only on focus loss after the view has held focus at least once; the
				// flag is never reset.
				if (hasEditFocus) {
					CheckLength();
					CheckEtContent();
				}
			}
		}
	};

	private void CheckEtContent() {
		// Default and Number modes leave isError unchanged.
		switch (inputMode) {
		case Default:
			break;
		case PassWord:
			if (!TextUtils.isEmpty(getText().toString().trim())) {
					if (!isRightPassWord()) {
						Toast.makeText(getContext(), R.string.password_limit_6, Toast.LENGTH_SHORT).show();
						isError = true;
					} else {
						isError = false;
					}
			}else{
				Toast.makeText(getContext(), R.string.please_et_content, Toast.LENGTH_SHORT).show();
				isError = true;
			}
			break;
		case Phone:
			if (!TextUtils.isEmpty(getText().toString().trim())) {
				if (!isMobileNO()) {
					Toast.makeText(getContext(), R.string.please_et_right_tel, Toast.LENGTH_SHORT).show();
					setTextLine(this);
					isError = true;
				}else{
					isError = false;
				}
			}else{
				Toast.makeText(getContext(), R.string.please_et_content, Toast.LENGTH_SHORT).show();
				isError = true;
			}
			break;
		case Number:
			break;
		}
	}

	/**
	 * Compares the trimmed length, while the watcher uses the raw length; with limit 20, "abc"
	 * plus 18 trailing spaces is flagged while typing but cleared here.
	 */
	private void CheckLength() {
		String etStr = getText().toString().trim();
		if (etStr != null && etStr.length() > etLenthLimit) {
			Toast.makeText(getContext(), getContext().getString(R.string.Content_is_too_long), Toast.LENGTH_SHORT).show();
			isTooLong = true;
			setTextLine(this);
		} else {
			isTooLong = false;
		}
	}

	private TextWatcher textWatcher = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			if (getText().toString().trim().length() == 0) {
				setTextLineNull(EditTextView.this);
			}
			if (getText().toString().length() <= etLenthLimit) {
				isTooLong = false;
				setTextLineNull(EditTextView.this);
			} else {
				// Shows the toast only when the text first goes over the limit, not on every later
				// keystroke.
				if (!isTooLong) {
					Toast.makeText(getContext(), getContext().getString(R.string.Content_is_too_long), Toast.LENGTH_SHORT).show();
				}
				isTooLong = true;
				setTextLine(EditTextView.this);
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	};

	/**
	 * True only for exactly 11 digits starting with 1 after trimming, e.g. 12345678901; 2345678901
	 * fails.
	 */
	private boolean isMobileNO() {
		String etContent = getText().toString().trim();
		String telRegex = "[1]\\d{10}";// "[1]"代表第1位为数字1，"\\d{10}"代表后面10位都是数字
		if (etContent.matches(telRegex)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * True when the trimmed text has at least six characters, e.g. "12345" fails.
	 */
	private boolean isRightPassWord() {
		String etContent = getText().toString().trim();
		if (etContent==null||etContent.length() >= 6) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * setFlags replaces all paint flags, so the strike-through also turns anti-aliasing off until
	 * setTextLineNull sets it back.
	 */
	private void setTextLine(EditText tv) {
		tv.setTextColor(Color.RED);
		TextPaint tp = tv.getPaint();
		tp.setColor(Color.RED);
		tp.setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 横线
	}

	private void setTextLineNull(EditText tv) {
		TextPaint tp = tv.getPaint();
		tp.setColor(Color.RED);
		tp.setFlags(Paint.ANTI_ALIAS_FLAG); // 横线.去除
		tv.setTextColor(TextColor);
	}



	public enum Mode {
		Default(0), PassWord(1), Phone(2), Number(3);
		
		private int mIntValue;

		// value赋值
		private Mode(int intValue) {
			mIntValue = intValue;
		}

		// 获取value值
		int getIntValue() {
			return mIntValue;
		}

		// 选择状态--加载自定义属性时
		static Mode mapIntToValue(final int stateInt) {
			Mode mode = getDefault();
			Mode[] modelist = Mode.values();
			for (Mode state : modelist) {
				if (stateInt == state.getIntValue()) {
					mode = state;
					break;
				}
			}
			return mode;
		}

		// 默认状态
		static Mode getDefault() {
			return Default;
		}
	}

	/**
	 * 获取判断是否为空（内容过长或有错误时也视为空）
	 */
	public boolean isEmpty() {
		// Whitespace-only text counts as empty here, as it does in the password and phone checks.
		String etStr = getText().toString().trim();
		if (TextUtils.isEmpty(etStr)) {
			return true;
		} else {
			if (isTooLong||isError) {
				return true;
			} else {
				return false;
			}
		}
	}

}
