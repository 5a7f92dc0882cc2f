/*
 * Holds a list of ad ids and hands them out in round-robin order. The ids field keeps the raw
 * config string the list was built from, so callers can skip the rebuild when that string is
 * unchanged.
 */
package com.gs.mad;

import java.util.ArrayList;
import java.util.List;

public final class AdIds {
    public String ids;
    private List<AdId> list = new ArrayList<>();
    private int next;

    public synchronized void setIds(List<AdId> adIds) {
        // Replacing the list also restarts the rotation at the first id.
        this.list = new ArrayList<>(adIds);
        this.next = 0;
    }

    public synchronized AdId pick() {
        if (this.list.isEmpty()) {
            return null;
        }
        AdId adId = this.list.get(this.next);
        // Wraps after the last entry: with three ids, successive picks return indices 0, 1, 2, 0.
        this.next = (this.next + 1) % this.list.size();
        return adId;
    }

    public static final class AdId {
        public final String id;
        /**
         * The handlers compare this against AdIdType ordinals.
         */
        public final int type;

        public AdId(String id, int type) {
            this.id = id;
            this.type = type;
        }
    }

    public enum AdIdType {
        INTERSTITIAL,
        NATIVE,
        FALLBACK,
        BANNER,
        CUSTOM_BANNER
    }
}
