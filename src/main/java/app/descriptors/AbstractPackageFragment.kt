package app.descriptors

import app.descriptors.annotations.Annotations
import app.descriptors.api.DeclarationDescriptorVisitor
import app.descriptors.api.ModuleDescriptor
import app.descriptors.api.PackageFragmentDescriptor
import app.descriptors.api.SourceElement
import kotlin.reflect.jvm.internal.impl.name.FqName

abstract class AbstractPackageFragment(
    module: ModuleDescriptor,
    @JvmField val fqName: FqName
) : ItemBaseBinding(module, Annotations.EMPTY, fqName.g(), SourceElement.NO_SOURCE), PackageFragmentDescriptor {
    /**
     * Built once at construction, so toString keeps the module text from that moment.
     */
    @JvmField
    val description = "package $fqName of $module"

    final override fun getContainingDeclaration(): ModuleDescriptor {
        return super.getContainingDeclaration() as ModuleDescriptor
    }

    final override fun getFqName(): FqName = fqName

    override fun getSource(): SourceElement = SourceElement.NO_SOURCE

    /**
     * Final so no subclass can route visitors to another visit method.
     */
    final override fun <R, D> accept(visitor: DeclarationDescriptorVisitor<R, D>, data: D): R =
        visitor.visitPackageFragmentDescriptor(this, data)

    override fun toString() = description
}
