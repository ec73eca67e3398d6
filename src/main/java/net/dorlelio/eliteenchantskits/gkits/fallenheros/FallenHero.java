/*
 * Wraps a single Gkit, exposed through a generated getter.
 */
package net.dorlelio.eliteenchantskits.gkits.fallenheros;

import lombok.AllArgsConstructor;
import lombok.Getter;

import net.dorlelio.eliteenchantskits.gkits.Gkit;

@AllArgsConstructor
@Getter
public class FallenHero {
    private final Gkit gkit;

    public void getSpawn() {

    }
}
