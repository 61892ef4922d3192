/*
 * Stand-in for the native C++ game (libgame.so): it receives AndroidApi.sayHello, logs the
 * command id and the parameter through android.util.Log under the tag "game", and answers "".
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

JNIEXPORT jstring JNICALL Java_com_fenvelix_fish2_online_AndroidApi_sayHello(
        JNIEnv *env, jclass type, jint command, jstring param) {
    const char *chars = param ? (*env)->GetStringUTFChars(env, param, NULL) : "null";
    size_t size = strlen(chars) + 16;
    char *message = malloc(size);
    snprintf(message, size, "%d %s", (int) command, chars);
    if (param) {
        (*env)->ReleaseStringUTFChars(env, param, chars);
    }
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "game"),
                                (*env)->NewStringUTF(env, message));
    free(message);
    return (*env)->NewStringUTF(env, "");
}
