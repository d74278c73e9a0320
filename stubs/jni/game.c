/* Stand-in for the game's native library (the cocos2d-x game, not rebuilt here):
   the native methods that GameUtil declares. */
#include <jni.h>
#include <stdio.h>

/* The game shows no tip here, so there is none to remove. */
JNIEXPORT void JNICALL Java_com_vellatia_mahjong_GameUtil_destoryTip(JNIEnv *env, jclass cls) {
}

/* Shows on stderr what the game received from a login. */
JNIEXPORT void JNICALL Java_com_vellatia_mahjong_GameUtil_thirdLoginCallback(JNIEnv *env, jclass cls,
        jstring status, jstring errorMsg, jstring uid) {
    jstring args[] = {status, errorMsg, uid};
    fprintf(stderr, "thirdLoginCallback");
    for (int i = 0; i < 3; i++) {
        const char *text = (*env)->GetStringUTFChars(env, args[i], NULL);
        fprintf(stderr, " [%s]", text);
        (*env)->ReleaseStringUTFChars(env, args[i], text);
    }
    fprintf(stderr, "\n");
}
