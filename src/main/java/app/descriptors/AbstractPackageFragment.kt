/*
 * A base package-fragment descriptor for Kotlin reflection's internal descriptor model, bound to
 * one module and one fully qualified name. It has no annotations and no source element. Its name
 * comes from fqName.shortNameOrSpecial(). Its containing declaration is cast back to the
 * ModuleDescriptor given to the constructor, and visitors are dispatched to
 * visitPackageFragmentDescriptor.
 */
package app.descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationsImpl
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptorVisitor
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.impl.DeclarationDescriptorNonRootImpl as ItemBaseBinding
import kotlin.reflect.jvm.internal.impl.name.FqName

abstract class AbstractPackageFragment(
    module: ModuleDescriptor,
    @JvmField val fqName: FqName
) : ItemBaseBinding(module, AnnotationsImpl(emptyList()), fqName.shortNameOrSpecial(), SourceElement.NO_SOURCE), PackageFragmentDescriptor {
    /**
     * Built once at construction from fqName and the module's own toString, and then returned by
     * toString.
     */
    @JvmField
    val description = "package $fqName of $module"

    final override fun getContainingDeclaration(): ModuleDescriptor {
        return super.getContainingDeclaration() as ModuleDescriptor
    }

    final override fun getFqName(): FqName = fqName

    override fun getSource(): SourceElement = SourceElement.NO_SOURCE

    final override fun <R, D> accept(visitor: DeclarationDescriptorVisitor<R, D>, data: D): R =
        visitor.visitPackageFragmentDescriptor(this, data)

    override fun toString() = description
}
