/*
 * Stand-in for the native library that belnora loads (libbec_b00032.so), which can't be had.
 * It lets belnora's classes load and run: a string lookup answers a placeholder made from the id
 * ("s" and the id), never the text; a class registration gives each of the class's static String
 * fields that is still null a placeholder made from the class id and the field's name, and leaves
 * other fields (resource ids) as they are. The guard's checks find nothing.
 * Where the app's data needs a working value for a hidden string (an SQL schema, a column name),
 * the setting hidden_string_values supplies it, through belnora.WorkingValues; that is asked first.
 */
#include <jni.h>
#include <stdio.h>

static jstring placeholder(JNIEnv *env, jint id) {
    char buf[32];
    snprintf(buf, sizeof buf, "s%d", (int) id);
    return (*env)->NewStringUTF(env, buf);
}

static void register_class(JNIEnv *env, jclass target, jint id) {
    if (target == NULL) return;
    jclass classClass = (*env)->FindClass(env, "java/lang/Class");
    jclass fieldClass = (*env)->FindClass(env, "java/lang/reflect/Field");
    jclass stringClass = (*env)->FindClass(env, "java/lang/String");
    jmethodID getFields = (*env)->GetMethodID(env, classClass, "getDeclaredFields", "()[Ljava/lang/reflect/Field;");
    jmethodID getType = (*env)->GetMethodID(env, fieldClass, "getType", "()Ljava/lang/Class;");
    jmethodID getName = (*env)->GetMethodID(env, fieldClass, "getName", "()Ljava/lang/String;");
    jmethodID getModifiers = (*env)->GetMethodID(env, fieldClass, "getModifiers", "()I");
    jobjectArray fields = (*env)->CallObjectMethod(env, target, getFields);
    if ((*env)->ExceptionCheck(env)) { (*env)->ExceptionClear(env); return; }
    jsize n = (*env)->GetArrayLength(env, fields);
    for (jsize i = 0; i < n; i++) {
        jobject field = (*env)->GetObjectArrayElement(env, fields, i);
        jint modifiers = (*env)->CallIntMethod(env, field, getModifiers);
        jobject type = (*env)->CallObjectMethod(env, field, getType);
        if ((modifiers & 0x8) && (*env)->IsSameObject(env, type, stringClass)) {
            jfieldID fid = (*env)->FromReflectedField(env, field);
            if ((*env)->GetStaticObjectField(env, target, fid) == NULL) {
                jstring name = (*env)->CallObjectMethod(env, field, getName);
                const char *chars = (*env)->GetStringUTFChars(env, name, NULL);
                char buf[256];
                snprintf(buf, sizeof buf, "s%d.%s", (int) id, chars);
                (*env)->ReleaseStringUTFChars(env, name, chars);
                (*env)->SetStaticObjectField(env, target, fid, (*env)->NewStringUTF(env, buf));
            }
        }
        (*env)->DeleteLocalRef(env, type);
        (*env)->DeleteLocalRef(env, field);
    }
}

JNIEXPORT jstring JNICALL Java_belnora_StringLookup_a__I(JNIEnv *env, jclass c, jint id) {
    jclass values = (*env)->FindClass(env, "belnora/WorkingValues");
    if (values == NULL) {
        (*env)->ExceptionClear(env);
    } else {
        jmethodID find = (*env)->GetStaticMethodID(env, values, "find", "(I)Ljava/lang/String;");
        jobject value = find == NULL ? NULL : (*env)->CallStaticObjectMethod(env, values, find, id);
        if ((*env)->ExceptionCheck(env)) {
            (*env)->ExceptionClear(env);
        } else if (value != NULL) {
            return (jstring) value;
        }
    }
    return placeholder(env, id);
}

JNIEXPORT void JNICALL Java_belnora_StringLookup_a__Ljava_lang_Class_2I(JNIEnv *env, jclass c, jclass target, jint id) {
    register_class(env, target, id);
}

JNIEXPORT void JNICALL Java_belnora_ClassRegistry_a(JNIEnv *env, jclass c, jclass target, jint id) {
    register_class(env, target, id);
}

JNIEXPORT jboolean JNICALL Java_belnora_NativeBridge_c(JNIEnv *env, jclass c) {
    return JNI_FALSE;
}

JNIEXPORT void JNICALL Java_belnora_NativeBridge_d(JNIEnv *env, jclass c, jobject app) {
}
