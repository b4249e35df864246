/*
 * Reads JSON values into Integers leniently for Gson. A boolean becomes 1 or 0, a string is parsed
 * as a decimal integer, a number is read directly, and a JSON null gives null. Writing emits
 * either a plain number or a JSON null.
 */
package com.velnevio.mydefaultpname.network;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gson type adapter doing custom handling for Integers.
 */
public final class IntegerAdapter extends TypeAdapter<Integer> {

	@Override
	public Integer read(JsonReader in) throws IOException {
		Integer result = null;
		JsonToken token = in.peek();
		
		switch (token) {
		case BOOLEAN:
			// true maps to 1 and false maps to 0.
			result = in.nextBoolean() ? 1 : 0;
			break;
		case STRING:
			// "12" gives 12, but a string such as "12.5" or "abc" makes parseInt throw
			// NumberFormatException.
			result = Integer.parseInt(in.nextString());
			break;
		case NUMBER:
			result = in.nextInt();
			break;
		case NULL:
			// Consumes the null token so the reader moves past it, and result stays null.
			in.nextNull();
			break;
		case NAME:
		case END_ARRAY:
		case END_OBJECT:
		case BEGIN_ARRAY:
		case BEGIN_OBJECT:
		case END_DOCUMENT:
		default:
			throw new IllegalStateException("Expected BOOLEAN or NUMBER but was " + token);
		}
		return result;
	}

	@Override
	public void write(JsonWriter out, Integer value) throws IOException {
		if (value == null) {
			out.nullValue();
		} else {
			out.value(value);
		}
	}

}
