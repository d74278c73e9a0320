/* Stand-in for the game's native library (the cocos2d-x game, not rebuilt here). */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL Java_com_vellatia_mahjong_GameUtil_destoryTip(JNIEnv *env, jclass cls) {
}

/* Shows on stderr what the game received from a login. */
JNIEXPORT void JNICALL Java_com_vellatia_mahjong_GameUtil_thirdLoginCallback(JNIEnv *env, jclass cls,
        jstring status, jstring errorMsg, jstring uid) {
    jstring args[] = {status, errorMsg, uid};
    for (int i = 0; i < 3; i++) {
        const char *text = (*env)->GetStringUTFChars(env, args[i], NULL);
        fprintf(stderr, i ? " [%s]" : "thirdLoginCallback [%s]", text);
        (*env)->ReleaseStringUTFChars(env, args[i], text);
    }
    fprintf(stderr, "\n");
}
