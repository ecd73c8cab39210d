/*
 * Stand-in for the host application server's migration framework (not the product's code): copies
 * a document (file, or directory with its contents) from a transform's old collection to its new
 * one, creating directories as needed and replacing existing files.
 */
package com.ibm.wsspi.migration.document;

import com.ibm.wsspi.migration.transform.DocumentTransform;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class CopyDocumentProcessor {

	public void process(DocumentTransform transform, String documentName) throws IOException {
		Path from = transform.getOldDocumentCollection().directory.toPath().resolve(documentName);
		Path to = transform.getNewDocumentCollection().directory.toPath().resolve(documentName);
		List<Path> paths;
		try (Stream<Path> walk = Files.walk(from)) {
			paths = walk.collect(Collectors.toList());
		}
		for (Path path : paths) {
			Path target = to.resolve(from.relativize(path).toString());
			if (Files.isDirectory(path)) {
				Files.createDirectories(target);
			} else {
				Files.createDirectories(target.getParent());
				Files.copy(path, target, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
			}
		}
	}
}
