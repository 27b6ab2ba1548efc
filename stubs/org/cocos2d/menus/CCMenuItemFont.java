/* Stand-in for the cocos2d-android engine's CCMenuItemFont, which no registry serves: a text
 * item that, when tapped, calls its target's public method selector(Object sender). */
package org.cocos2d.menus;

import org.cocos2d.nodes.CCNode;

public class CCMenuItemFont extends CCNode {

	private final String text;
	private final Object target;
	private final String selector;

	private CCMenuItemFont(String text, Object target, String selector) {
		this.text = text;
		this.target = target;
		this.selector = selector;
	}

	public static CCMenuItemFont item(String text, Object target, String selector) {
		return new CCMenuItemFont(text, target, selector);
	}

	public String getString() {
		return text;
	}

	// What a tap on the item does.
	public void activate() {
		try {
			target.getClass().getMethod(selector, Object.class).invoke(target, this);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}
