/*
 * Static helpers that construct Android platform objects on request: Health Connect medical-record
 * request and data builders, a named Binder, a delegate-last class loader, and a ClassValue
 * lookup. Every helper with a body either calls a single constructor with its arguments or calls
 * ClassValue.get. Same-named overloads differ only in parameter types.
 */
package com.google.android.gms.common.util;

import android.health.connect.CreateMedicalDataSourceRequest;
import android.health.connect.DeleteMedicalResourcesRequest;
import android.health.connect.GetMedicalDataSourcesRequest;
import android.health.connect.MedicalResourceId;
import android.health.connect.ReadMedicalResourcesInitialRequest;
import android.health.connect.ReadMedicalResourcesPageRequest;
import android.health.connect.UpsertMedicalResourceRequest;
import android.health.connect.datatypes.FhirResource;
import android.health.connect.datatypes.FhirVersion;
import android.health.connect.datatypes.MedicalDataSource;
import android.health.connect.datatypes.MedicalResource;
import android.net.Uri;
import android.os.Binder;

import dalvik.system.DelegateLastClassLoader;

/**
 * Holds no fields, so calls share no state and may come in any order.
 */
public final class zzc$$ExternalSyntheticApiModelOutline0 {
    /**
     * Arguments pass unchanged and in the same order to the builder constructor; nothing is
     * checked here.
     */
    public static CreateMedicalDataSourceRequest.Builder m(Uri uri, String str, FhirVersion fhirVersion) {
        return new CreateMedicalDataSourceRequest.Builder(uri, str, fhirVersion);
    }

    public static DeleteMedicalResourcesRequest.Builder m() {
        return new DeleteMedicalResourcesRequest.Builder();
    }

    public static GetMedicalDataSourcesRequest.Builder m_2() {
        return new GetMedicalDataSourcesRequest.Builder();
    }

    /**
     * The two strings and the int go to MedicalResourceId positionally, so swapping the string
     * arguments would not fail to compile.
     */
    public static MedicalResourceId m(String str, int i, String str2) {
        return new MedicalResourceId(str, i, str2);
    }

    public static ReadMedicalResourcesInitialRequest.Builder m(int i) {
        return new ReadMedicalResourcesInitialRequest.Builder(i);
    }

    public static ReadMedicalResourcesPageRequest.Builder m(String str) {
        return new ReadMedicalResourcesPageRequest.Builder(str);
    }

    public static UpsertMedicalResourceRequest.Builder m(String str, FhirVersion fhirVersion, String str2) {
        return new UpsertMedicalResourceRequest.Builder(str, fhirVersion, str2);
    }

    public static void m_4() {
    }

    public static void m$1() {
    }

    public static FhirResource.Builder m(int i, String str, String str2) {
        return new FhirResource.Builder(i, str, str2);
    }

    public static MedicalDataSource.Builder m(String str, String str2, Uri uri, String str3, FhirVersion fhirVersion) {
        return new MedicalDataSource.Builder(str, str2, uri, str3, fhirVersion);
    }

    /**
     * The FhirResource argument can come from calling build on the builder returned by the
     * overload taking an int and two strings.
     */
    public static MedicalResource.Builder m(int i, String str, FhirVersion fhirVersion, FhirResource fhirResource) {
        return new MedicalResource.Builder(i, str, fhirVersion, fhirResource);
    }

    public static void m$2() {
    }

    /**
     * The String becomes the interface descriptor of the new local Binder.
     */
    public static Binder m_3(String str) {
        return new Binder(str);
    }

    /**
     * The loader looks in its own dex path before asking the given parent, the reverse of the
     * usual parent-first order.
     */
    public static DelegateLastClassLoader m(String str, ClassLoader classLoader) {
        return new DelegateLastClassLoader(str, classLoader);
    }

    /**
     * ClassValue.get computes the value for cls on the first request and returns the cached value
     * for that class afterwards.
     */
    public static Object m(ClassValue classValueCtorCache$cache$1, Class cls) {
        return classValueCtorCache$cache$1.get(cls);
    }

    public static void m$3() {
    }

    public static void m$4() {
    }

    public static void m$5() {
    }

    public static void m$6() {
    }

    public static void m$7() {
    }

    public static void m$8() {
    }
}
