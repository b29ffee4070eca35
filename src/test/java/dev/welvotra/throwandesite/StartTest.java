/*
 * Runs launch.Start in a child JVM once for each of the neoforge, forge and fabric arguments and
 * checks the transcript it prints. The child reuses this test's java.home and class path, so it
 * loads the same mod and stub classes. Its stdout and stderr are merged into one string, which
 * serves both as the failure message and as the text the assertions search.
 */
package dev.welvotra.throwandesite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/** Through each loader's start, as the README runs it. */
class StartTest {
	/**
	 * Arguments after the main class go to launch.Start unchanged. The output is read to the end
	 * before waitFor, so a child that fills the pipe cannot block on it. A nonzero exit code fails
	 * the test and shows everything the child printed.
	 */
	static String start(String... args) throws Exception {
		List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
				"-cp", System.getProperty("java.class.path"), "launch.Start"));
		command.addAll(List.of(args));
		Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
		String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		assertEquals(0, process.waitFor(), output);
		return output;
	}

	@ParameterizedTest
	@ValueSource(strings = {"neoforge", "forge", "fabric"})
	void attackThrowsAndesiteThatLandsAndDropsAndLeavesOtherItemsToTheVanillaAttack(String loader) throws Exception {
		// Positional arguments follow Example.play: item id, count, game mode, presses, mob. One
		// andesite thrown once in survival leaves the main hand empty, which the "holds nothing"
		// text checks.
		String thrown = start(loader, "minecraft:andesite", "1", "survival", "1", "nomob");
		assertTrue(thrown.contains("client -> server: throwandesite:throw_request"), thrown);
		assertTrue(thrown.contains("vanilla attack skipped; server: throw accepted, main hand holds nothing"), thrown);
		assertTrue(thrown.contains("projectile hit the block"), thrown);
		assertTrue(thrown.contains("dropped 1 minecraft:andesite"), thrown);

		// A stick is not throwable, so the press must reach the vanilla attack on the zombie, and
		// no packet may go to the server.
		String attacked = start(loader, "minecraft:stick", "1", "survival", "1", "mob");
		assertTrue(attacked.contains("vanilla attack: Steve attacks minecraft:zombie"), attacked);
		assertFalse(attacked.contains("client -> server"), attacked);
	}
}
