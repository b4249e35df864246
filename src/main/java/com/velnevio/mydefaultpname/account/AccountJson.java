/*
 * Wraps the serializable list of account questions; Lombok generates the accessors.
 */
package com.velnevio.mydefaultpname.account;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class AccountJson implements Serializable {

	private List<AccountQuestion> questions;
}
