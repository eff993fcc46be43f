/*
 * Supplies the component set the container asks a ComponentsProvider for. Every list, set and map
 * passed to Components is empty except the set of qualifier names, and the supplier argument
 * returns an empty list.
 */
package io.quarkus.arc.setup;

import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.CurrentContextFactory;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Default_ComponentsProvider implements ComponentsProvider {

    @Override
    public Components getComponents(CurrentContextFactory currentContextFactory) {
        // Qualifier annotation types are given by fully qualified name. Set.of throws on a
        // duplicate or null element, so listing a name twice fails as soon as this method runs.
        Set<String> qualifiers = Set.of("jakarta.enterprise.inject.Any", "jakarta.enterprise.inject.Default",
                "jakarta.enterprise.inject.Intercepted", "jakarta.inject.Named", "jakarta.enterprise.context.Initialized",
                "jakarta.enterprise.context.BeforeDestroyed", "jakarta.enterprise.context.Destroyed");
        return new Components(List.of(), List.of(), List.of(), Set.of(), Map.of(), Collections::emptyList, Map.of(),
                qualifiers, Map.of());
    }
}
