/*
 * Declares the diagnostic factories this compiler extension reports problems through. Each factory
 * fixes a severity, error or warning, and the typed arguments its message is built from. The
 * factories are created as the object's fields. The init block then passes the class to
 * Errors.Initializer, which scans its static fields to give each factory its field name and link
 * it to the messages from DefaultErrorMessagesExtension. That step runs on first access of the
 * object, so a factory read from outside has already been named.
 */
package diagnostics

import org.jetbrains.kotlin.com.intellij.psi.PsiElement
import org.jetbrains.kotlin.descriptors.CallableDescriptor
import org.jetbrains.kotlin.descriptors.DeclarationDescriptor
import org.jetbrains.kotlin.descriptors.ValueParameterDescriptor
import org.jetbrains.kotlin.diagnostics.DiagnosticFactory0
import org.jetbrains.kotlin.diagnostics.DiagnosticFactory1
import org.jetbrains.kotlin.diagnostics.DiagnosticFactory2
import org.jetbrains.kotlin.diagnostics.DiagnosticFactory3
import org.jetbrains.kotlin.diagnostics.Errors
import org.jetbrains.kotlin.diagnostics.PositioningStrategies
import org.jetbrains.kotlin.diagnostics.Severity
import org.jetbrains.kotlin.psi.KtCallableReferenceExpression
import org.jetbrains.kotlin.psi.KtExpression
import org.jetbrains.kotlin.types.KotlinType

object Diagnostics {
    @JvmField
    val missingElementError: DiagnosticFactory0<PsiElement> = DiagnosticFactory0.create(Severity.ERROR)

    @JvmField
    val elementMisuseError: DiagnosticFactory0<PsiElement> = DiagnosticFactory0.create(Severity.ERROR)

    @JvmField
    val callableReferenceError: DiagnosticFactory0<KtCallableReferenceExpression> =
        DiagnosticFactory0.create(Severity.ERROR)

    @JvmField
    val declarationError: DiagnosticFactory0<PsiElement> = DiagnosticFactory0.create(Severity.ERROR)

    @JvmField
    val unresolvedElementError: DiagnosticFactory0<PsiElement> = DiagnosticFactory0.create(Severity.ERROR)

    @JvmField
    val ambiguousElementError: DiagnosticFactory0<PsiElement> = DiagnosticFactory0.create(Severity.ERROR)

    @JvmField
    val elementPlacementError: DiagnosticFactory0<PsiElement> = DiagnosticFactory0.create(Severity.ERROR)

    @JvmField
    val elementModifierError: DiagnosticFactory0<PsiElement> = DiagnosticFactory0.create(Severity.ERROR)

    /**
     * Carries two declaration descriptors as message arguments, besides the element it is reported
     * on.
     */
    @JvmField
    val conflictingDeclarationError: DiagnosticFactory2<PsiElement, DeclarationDescriptor, DeclarationDescriptor> =
        DiagnosticFactory2.create(Severity.ERROR)

    @JvmField
    val stringArgumentError: DiagnosticFactory1<PsiElement, String> = DiagnosticFactory1.create(Severity.ERROR)

    /**
     * Carries two value-parameter descriptors and one callable descriptor as message arguments.
     */
    @JvmField
    val parameterConflictError:
            DiagnosticFactory3<PsiElement, ValueParameterDescriptor, ValueParameterDescriptor, CallableDescriptor> =
        DiagnosticFactory3.create(Severity.ERROR)

    @JvmField
    val elementTypeError: DiagnosticFactory0<PsiElement> = DiagnosticFactory0.create(Severity.ERROR)

    /**
     * Unlike the other factories, it marks the declaration's signature when the element has one
     * and the default range otherwise. Its argument is the whole candidate collection.
     */
    @JvmField
    val overloadCandidatesError: DiagnosticFactory1<PsiElement, Collection<DeclarationDescriptor>> =
        DiagnosticFactory1.create(Severity.ERROR, PositioningStrategies.DECLARATION_SIGNATURE_OR_DEFAULT)

    @JvmField
    val elementSyntaxError: DiagnosticFactory0<PsiElement> = DiagnosticFactory0.create(Severity.ERROR)

    /**
     * Only KtExpression elements can carry this diagnostic, with two KotlinType arguments.
     */
    @JvmField
    val typeMismatchError: DiagnosticFactory2<KtExpression, KotlinType, KotlinType> =
        DiagnosticFactory2.create(Severity.ERROR)

    /**
     * Reported at WARNING severity with two string arguments.
     */
    @JvmField
    val deprecationWarning: DiagnosticFactory2<PsiElement, String, String> = DiagnosticFactory2.create(Severity.WARNING)

    @JvmField
    val unsafeWarning: DiagnosticFactory2<PsiElement, String, String> = DiagnosticFactory2.create(Severity.WARNING)

    @JvmField
    val elementWarning: DiagnosticFactory0<PsiElement> = DiagnosticFactory0.create(Severity.WARNING)

    @JvmField
    val elementTargetError: DiagnosticFactory0<PsiElement> = DiagnosticFactory0.create(Severity.ERROR)

    @JvmField
    val elementAdvisory: DiagnosticFactory0<PsiElement> = DiagnosticFactory0.create(Severity.WARNING)

    @JvmField
    val elementRestrictionError: DiagnosticFactory0<PsiElement> = DiagnosticFactory0.create(Severity.ERROR)

    @JvmField
    val elementHintWarning: DiagnosticFactory0<PsiElement> = DiagnosticFactory0.create(Severity.WARNING)

    /**
     * This block must follow every field, because Kotlin runs property initializers and init
     * blocks in source order. Placed earlier, the scan would find the factories still null.
     */
    init {
        Errors.Initializer.initializeFactoryNamesAndDefaultErrorMessages(
            Diagnostics::class.java, DefaultErrorMessagesExtension()
        )
    }
}
