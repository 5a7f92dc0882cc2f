// Stand-in: the decoder of the project's hidden strings is not here. It decodes nothing and hands back the
// text it was given.
package org.cocos2dx.cpp;

public final class Utf8StringDecryptor {

    /**
     * Returns text unchanged. The key is not used.
     */
    public static String decrypt(String text, String key) {
        return text;
    }
}
