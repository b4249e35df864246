package com.velnevio.mydefaultpname.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Builder that allows the caller to specify a base template and a series of
 * replacements to apply to the template.
 */
public final class TemplateBuilder {

	private String template;

	private List<StringPair> replacements;

	public TemplateBuilder() {
		this.replacements = new ArrayList<StringPair>(16);
	}

	/**
	 * @return The built version of the string replaced using the template and the replacements
	 *         given to this object.
	 */
	public final String build() {
		final int numReplacements = this.replacements.size();
		for (int i = 0; i < numReplacements; i++) {
			this.template = this.template.replace(this.replacements.get(i).first,
					this.replacements.get(i).second);
		}
		return this.template;
	}

	/**
	 * Sets the template this builder will use when it builds and applies replacements
	 *
	 * @see {@link #build()}
	 */
	public final TemplateBuilder setTemplate(final String str) {
		this.template = str;
		return this;
	}

	/**
	 * Add a string replacement to be applied to the template
	 *
	 * @see {@link #build()}
	 */
	public final TemplateBuilder addReplacement(final StringPair replacement) {
		this.replacements.add(replacement);
		return this;
	}

}
