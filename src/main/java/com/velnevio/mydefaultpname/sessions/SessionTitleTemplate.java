/*
 * Fills a "NUMBER"/"TITLE" template. For example, "NUMBER - TITLE" with "12" and "Intro" gives "12
 * - Intro". An empty number, "0", or a template lacking either placeholder returns just the title.
 */
package com.velnevio.mydefaultpname.sessions;

import com.velnevio.mydefaultpname.utils.StringUtils;

public final class SessionTitleTemplate {
	
	private final String template;
	private boolean valid;

	public SessionTitleTemplate(String template) {
		this.template = template;
		valid = StringUtils.hasText(template) &&
				template.contains("NUMBER") && template.contains("TITLE");
	}

	public final String fill(String number, String title) {
		return (StringUtils.hasText(template) && StringUtils.hasText(number) && !"0".equals(number) && valid) ? 
				template.replace("NUMBER", number).replace("TITLE", title) : title;
	}
}
