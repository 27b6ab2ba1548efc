/* Stand-in for the cocos2d-android engine's CCNode, which no registry serves: the node tree,
 * tags and positions, with no drawing. */
package org.cocos2d.nodes;

import java.util.ArrayList;
import java.util.List;

public class CCNode {

	private CCNode parent;
	private final List<CCNode> children = new ArrayList<CCNode>();
	private int tag;
	private float x, y;

	public void addChild(CCNode child) {
		child.parent = this;
		children.add(child);
	}

	public List<CCNode> getChildren() {
		return children;
	}

	public void removeFromParentAndCleanup(boolean cleanup) {
		if (parent != null) {
			parent.children.remove(this);
			parent = null;
		}
	}

	public int getTag() {
		return tag;
	}

	public void setTag(int tag) {
		this.tag = tag;
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}
}
