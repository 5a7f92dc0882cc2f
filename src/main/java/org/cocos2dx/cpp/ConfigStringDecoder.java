// Stand-in: the decoder of the config's hidden keys is not here. It decodes nothing and hands back the
// text it was given.
package org.cocos2dx.cpp;

public final class ConfigStringDecoder {

    /**
     * Returns text unchanged. The key is not used.
     */
    public static String decode(String text, String key) {
        return text;
    }
}
