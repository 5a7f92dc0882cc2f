package org.cocos2dx.cpp;

import android.text.TextUtils;

import com.vivo.ad.nativead.NativeResponse;

import java.util.ArrayList;
import java.util.List;

public final class NativeAdCache {
    private static final List<NativeAdCache> pool = new ArrayList<>();
    public NativeResponse response;
    public String slotId;
    public String title;
    public boolean shown;

    public static synchronized NativeAdCache obtain() {
        try {
            if (pool.size() <= 0) {
                return null;
            } else if (!PackageHelper.isValid(ContextHolder.get())) {
                return null;
            } else {
                synchronized (pool) {
                    NativeAdCache cache = pool.remove(0);
                    if (cache == null) {
                        return null;
                    } else if (!cache.shown) {
                        // rotate the entry to the end of the pool
                        pool.add(cache);
                        ConfigStringDecoder.decode(Utf8StringDecryptor.decrypt("", ""), Utf8StringDecryptor.decrypt("", ""));
                        return cache;
                    }

                    // entries already shown are dropped; try the next one
                    return obtain();
                }
            }
        } catch (Throwable e) {
            return null;
        }
    }

    private static NativeAdCache findByTitle(String title) {
        try {
            if (pool.size() > 0 && !TextUtils.isEmpty(title)) {
                for (NativeAdCache bean : pool) {
                    if (bean != null && bean.response != null) {
                        if (bean.title != null && bean.title.equals(title)) {
                            return bean;
                        }
                        continue;
                    }
                    return null;
                }
            }
        } catch (Throwable e) {
        }
        return null;
    }

    public static synchronized NativeAdCache store(String slotId, NativeResponse response) {
        if (response == null) {
            return null;
        } else {
            try {
                synchronized (pool) {
                    NativeAdCache cache = findByTitle(response.getTitle());
                    if (cache == null) {
                        cache = new NativeAdCache();
                        pool.add(cache);
                    }

                    cache.title = response.getTitle();
                    cache.slotId = slotId;
                    cache.response = response;
                    cache.shown = false;
                    return cache;
                }
            } catch (Throwable e) {
                return null;
            }
        }
    }

}
