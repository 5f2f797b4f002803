/*
 * Declares the queries and factories a type-checking context must supply over this package's
 * marker interfaces and the library's type model. The method names cover constructors, arguments,
 * parameters, bounds, supertypes, nullability, and captured, intersection and error types. The
 * interface extends TypeEqualityChecker, so implementers also provide equalTypes. It holds no
 * state and no default bodies, so every behavior comes from the implementation.
 */
package typesystem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.types.d1_2;
import kotlin.reflect.jvm.internal.impl.types.h1_2;
import kotlin.reflect.jvm.internal.impl.types.i0_2;
import kotlin.reflect.jvm.internal.impl.types.j0_2;
import kotlin.reflect.jvm.internal.impl.types.model.CaptureStatus;
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance;
import kotlin.reflect.jvm.internal.impl.types.o0_2;
import kotlin.reflect.jvm.internal.impl.types.t1_2;

import typeinfo.ErrorTypeArguments;

public interface TypeSystemContext extends TypeEqualityChecker {
    /**
     * withNullability, withNullabilityFlag, withNullabilityOf, makeNullable, createSimpleType and
     * withCaptureStatus all return the library's j0_2 type, each from a different receiver or
     * argument.
     */
    j0_2 withNullability(TypeCheckerTypeMarker type, boolean status);

    ErrorTypeArguments toTypeArguments(ErrorTypeMarker type);

    TypeConstructorMarker typeConstructor(KotlinTypeMarker type);

    t1_2 lowerBoundIfFlexible(KotlinTypeMarker type);

    i0_2 createCapturedType(SimpleTypeMarker type);

    /**
     * recordSubtype, initializeCaptured and setSupertype are the only three methods here that
     * return void. They act for effect on the implementation rather than yielding a value.
     */
    void recordSubtype(TypeCheckerTypeMarker type);

    boolean isStubType(CapturedTypeMarker type);

    t1_2 makeDefinitelyNotNull(TypeArgumentMarker type);

    h1_2 createTypeWithArguments(ArgumentListSource type);

    kotlin.reflect.jvm.internal.impl.types.q_2 toErrorType(TypeCheckerTypeMarker type);

    boolean isIntersection(TypeCheckerTypeMarker type);

    /**
     * getSupertypes and getSupertypesOf return raw collections, so element types are unchecked and
     * callers must cast.
     */
    Collection getSupertypes(TypeConstructorMarker type);

    boolean isClassType(TypeConstructorMarker type);

    void initializeCaptured(TypeCheckerTypeMarker type);

    TypeCheckerTypeMarker lowerBound(KotlinTypeMarker type);

    j0_2 withNullabilityFlag(SimpleTypeMarker type);

    boolean isNothing(TypeConstructorMarker type);

    CapturedTypeMarker asCapturedType(TypeCheckerTypeMarker type);

    boolean isMarkedNullable(KotlinTypeMarker type);

    boolean isAnyType(TypeConstructorMarker type);

    /**
     * Three positional argument getters take different receivers: KotlinTypeMarker here,
     * TypeArgumentList in getTypeArgument and TypeCheckerTypeMarker in getArgumentAt. The
     * interface fixes no index range for any of them.
     */
    TypeArgumentMarker getArgument(KotlinTypeMarker type, int pos);

    List getParameters(TypeConstructorMarker type);

    /**
     * Nothing here ties this count to the size of the list that getParameters returns. Keeping the
     * two consistent is left to the implementation.
     */
    int parametersCount(TypeConstructorMarker type);

    j0_2 createSimpleType(TypeAttributes type);

    o0_2 getTypeParameterClassifier(KotlinTypeMarker type);

    /**
     * Same role as getArgumentCount, but taking a TypeArgumentList rather than a KotlinTypeMarker.
     */
    int argumentsCount(TypeArgumentList type);

    boolean isStarProjection(TypeArgumentMarker type);

    boolean isCapturedStarProjection(TypeCheckerTypeMarker type);

    TypeArgumentMarker getTypeArgument(TypeArgumentList type, int pos);

    KotlinTypeMarker lowerBoundIfFlexibleOrSelf(KotlinTypeMarker type);

    t1_2 captureToNonCaptured(CapturedTypeMarker type);

    boolean isCapturedVariance(CapturedTypeMarker type);

    d1_2 getLowerBoundType(TypeCheckerTypeMarker type);

    boolean isInlineClass(TypeConstructorMarker type);

    boolean isPrimitiveType(t1_2 type);

    TypeVariance getVariance(TypeParameterMarker type);

    TypeCheckerTypeMarker upperBound(KotlinTypeMarker type);

    boolean isUnitType(TypeConstructorMarker type);

    TypeArgumentMarker getArgumentAt(TypeCheckerTypeMarker type, int pos);

    List getFunctionTypeArguments(KotlinTypeMarker type);

    j0_2 makeNullable(KotlinTypeMarker type);

    TypeParameterMarker getParameter(TypeConstructorMarker type, int pos);

    boolean isDynamic(KotlinTypeMarker type);

    TypeVariance getProjectionKind(TypeArgumentMarker type);

    kotlin.reflect.jvm.internal.impl.types.checker.l_2 getCaptureSupertype(CapturedTypeMarker type);

    Collection getSupertypesOf(TypeCheckerTypeMarker type);

    boolean isSingletonType(TypeConstructorMarker type);

    kotlin.reflect.jvm.internal.impl.types.checker.a_2 getIntersectionComponents(TypeCheckerTypeMarker type);

    CaptureStatus getCaptureStatus(CapturedTypeMarker type);

    boolean isNullableType(TypeConstructorMarker type);

    int getArgumentCount(KotlinTypeMarker type);

    boolean areEqualConstructors(TypeConstructorMarker type, TypeConstructorMarker type2);

    TypeArgumentList toSupertypeBase(TypeCheckerTypeMarker type);

    boolean isSubtypeOfAny(KotlinTypeMarker type);

    j0_2 withCaptureStatus(TypeCheckerTypeMarker type, CaptureStatus cs);

    j0_2 withNullabilityOf(SimpleTypeMarker type);

    boolean isError(TypeCheckerTypeMarker type);

    boolean hasTypeParameter(TypeParameterMarker type, TypeConstructorMarker tc);

    kotlin.reflect.jvm.internal.impl.types.u_2 getTypeKind(KotlinTypeMarker type);

    boolean isCapturedType(TypeCheckerTypeMarker type);

    boolean isNotNullType(TypeCheckerTypeMarker type);

    /**
     * Takes a raw ArrayList, so element types are not checked at compile time.
     */
    t1_2 createIntersection(ArrayList list);

    boolean isTypeVariable(KotlinTypeMarker type);

    void setSupertype(TypeCheckerTypeMarker type, TypeConstructorMarker tc);
}
