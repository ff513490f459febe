/*
 * Event listener whose single handle method receives FormEvent notifications.
 */
package com.pelveno.document;

import java.util.EventListener;

public interface ElementListener extends EventListener {

	void handle(FormEvent stateChange);
}
