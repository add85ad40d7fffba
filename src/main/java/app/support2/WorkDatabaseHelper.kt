/*
 * Holds three independent helpers that share no state. The first gathers context menu entries from
 * a node's ancestors and tidies them into an observable list. The second moves WorkManager
 * database files into the no-backup directory. The third prefixes a JVM method descriptor with its
 * class's internal name, and `getJvmMemberSignature` calls it with the string from
 * `buildMethodSignature`.
 */
package app.support2

import android.content.Context
import app.classmap.JavaClassMap
import app.collections.ContextMenuRegistry
import app.descriptors.ClassScope
import app.descriptorutil.DescriptorNames
import app.jvmnames.JvmNames
import app.menu.ContextMenuItem
import app.menu.ContextMenuSeparator
import app.menu.WorkManagerHolder
import app.menu.builder.ContextMenuHost
import app.menu.node.ContextMenuProvider
import app.menu.node.ContextMenuTraverseKey
import app.node.ComposeNodes
import app.node.NodeTraversal
import app.signatures.SignatureComponents
import app.state.ObservableState
import app.work.Logger2
import app.work.impl.WorkDatabasePaths
import java.io.File

object WorkDatabaseHelper {
    /**
     * Collects the context menu items of the ancestors of [node]. Items rejected by a filter are
     * dropped, as are leading, repeated and trailing separators.
     */
    fun buildFilteredCache(node: ComposeNodes): WorkManagerHolder {
        // Items and filters from every ancestor are gathered into this one host before any
        // filtering, so a filter from any ancestor is checked against items from all ancestors.
        val host = ContextMenuHost()
        val addFilter = host::addFilter
        val collectItems = { provider: ContextMenuProvider -> provider.collectItems(host) }
        NodeTraversal.traverseAncestors(node, ContextMenuTraverseKey.instance) { ancestor ->
            val provider = ancestor as ContextMenuProvider
            collectItems(provider)
            provider.collectFilters(addFilter)
            true
        }

        val registry = ContextMenuRegistry()
        val items = host.items
        val separator = ContextMenuSeparator.instance
        // For example, [sep, A, sep, sep, B, sep] becomes [A, sep, B, sep] in this loop, and the
        // trailing-separator step then leaves [A, sep, B].
        var atStart = true
        var previous: ContextMenuItem? = null
        for (index in 0 until items.size) {
            val item = items.content[index] as ContextMenuItem
            // Separators before the first item are skipped
            if (atStart && item === separator) continue
            atStart = false
            // Only one separator is kept between items
            if (item === separator && previous === separator) continue
            // Only non-separator items are filtered, and an item needs every filter to return
            // true. A rejected item does not update previous, so in [A, sep, X, sep, B] with X
            // rejected, the second separator still counts as a repeat.
            if (item !== separator) {
                val filters = host.filters
                var accepted = true
                for (filterIndex in 0 until filters.size) {
                    @Suppress("UNCHECKED_CAST")
                    if (!(filters.content[filterIndex] as (ContextMenuItem) -> Boolean)(item)) {
                        accepted = false
                        break
                    }
                }
                if (!accepted) continue
            }
            registry.add(item)
            previous = item
        }

        // A trailing separator is removed
        val last = if (!registry.isEmpty()) registry.content[registry.size - 1] else null
        // Repeated separators were already collapsed, so the list can end with at most one
        // separator to remove.
        if (last === separator) {
            registry.removeAt(registry.size - 1)
        }

        // The ObservableState is created only if the registry has none, and it is stored on the
        // registry.
        var listView = registry.listView
        if (listView == null) {
            listView = ObservableState(registry)
            registry.listView = listView
        }
        return WorkManagerHolder(listView)
    }
    
    
    /**
     * Moves the WorkManager database and its extra files from the database directory
     * to the no-backup directory, if the database is still in the database directory.
     */
    fun migrateWorkDatabase(context: Context) {
        val databaseFile = context.getDatabasePath("androidx.work.workdb")
        // Migration runs only while the database file still exists at the old location, so a later
        // call finds nothing to move.
        if (databaseFile.exists()) {
            Logger2.get().debug(WorkDatabasePaths.TAG, "Migrating WorkDatabase to the no-backup directory")
            val oldDatabaseFile = context.getDatabasePath("androidx.work.workdb")
            val newDatabasePath = File(context.noBackupFilesDir, "androidx.work.workdb")
    
            // Each extra-file suffix is added to both the old and new paths, and the main database
            // file is added as one more pair.
            val databaseFiles = WorkDatabasePaths.DATABASE_EXTRA_FILES.associate {
                File(oldDatabaseFile.path + it) to File(newDatabasePath.path + it)
            } + (oldDatabaseFile to newDatabasePath)
    
            // Each pair is renamed on its own. Missing sources are skipped, and a failed rename is
            // only logged.
            for ((from, to) in databaseFiles) {
                if (from.exists()) {
                    if (to.exists()) {
                        Logger2.get().warning(WorkDatabasePaths.TAG, "Over-writing contents of $to")
                    }
                    Logger2.get().debug(WorkDatabasePaths.TAG, if (from.renameTo(to)) "Migrated $from to $to" else "Renaming $from to $to failed")
                }
            }
        }
    }

    /** Returns the JVM signature `internalName.jvmDescriptor` of a member of [classDescriptor]. */
    fun getOwnerDescriptor(classDescriptor: ClassScope, jvmDescriptor: String): String {
        // A class with a Java mapping uses that class's internal name; otherwise the name is
        // computed. For example, internal name a/B and descriptor foo(I)V give a/B.foo(I)V.
        val classId = JavaClassMap.mapKotlinToJava(DescriptorNames.fqName(classDescriptor).unsafeName)
        val internalName = if (classId != null) {
            JvmNames.internalNameByClassId(classId)
        } else {
            TypeMapper.computeInternalName(classDescriptor, SignatureComponents.typeMappingConfiguration)
        }
        return "$internalName.$jvmDescriptor"
    }
}
