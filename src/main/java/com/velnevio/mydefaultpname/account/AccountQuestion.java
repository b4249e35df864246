/*
 * Describes one account question: its text, its field, whether it is required, its answer strings
 * and a type code taken from the constants below.
 */
package com.velnevio.mydefaultpname.account;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class AccountQuestion implements Serializable {

	private String questionText;
	private int questionType;
	private boolean isFieldRequired;
	private String questionField;
	private List<String> questionAnswers;
	
	/**
	 * Allowed questionType codes, numbered 0 to 4.
	 */
	public static final int SHORT_ANSWER = 0;
	public static final int SHORT_ANSWER_NUMBER = 1;
	public static final int LONG_ANSWER = 2;
	public static final int MULTIPLE_CHOICE_SINGLE_SELECT = 3;
	public static final int MULTIPLE_CHOICE_MULTIPLE_SELECT = 4;
}
