/* Stand-in for the cocos2d-android engine's CCLayer, which no registry serves. */
package org.cocos2d.layers;

import org.cocos2d.nodes.CCNode;

public class CCLayer extends CCNode {
}
