// R8's name for HasDefaultViewModelProviderFactory (`j_2`, `d()` its default creation extras): an alias.
package androidx.lifecycle

typealias j_2 = HasDefaultViewModelProviderFactory

fun HasDefaultViewModelProviderFactory.d(): androidx.lifecycle.viewmodel.CreationExtras = defaultViewModelCreationExtras
