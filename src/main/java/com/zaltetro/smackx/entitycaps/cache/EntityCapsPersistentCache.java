/*
 * Contract for storing discovery info under a node-version key, replaying stored entries and
 * emptying the store.
 */
package com.zaltetro.smackx.entitycaps.cache;

import org.jivesoftware.smackx.packet.DiscoverInfo;

import java.io.IOException;

public interface EntityCapsPersistentCache {
	public void addDiscoverInfoByNodePersistent(String nodeVer, DiscoverInfo info);
	public void replay() throws IOException;
	public void emptyCache();
}
