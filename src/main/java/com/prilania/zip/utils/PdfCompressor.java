package com.prilania.zip.utils;

import com.itextpdf.text.DocumentException;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfStamper;

import java.io.FileOutputStream;
import java.io.IOException;

public class PdfCompressor {
    private String inputPdfFile;
    private String outputPdfFile;

    public void setInputFile(String inputFile) {
        this.inputPdfFile = inputFile;
    }

    public void setOutputFile(String outputFile) {
        this.outputPdfFile = outputFile;
    }

    public void compress(int level) throws IOException, DocumentException {
        //读pdf文件
        PdfReader reader = new PdfReader(inputPdfFile);

        //生成的新文件
        PdfStamper stamper = new PdfStamper(reader, new FileOutputStream(outputPdfFile));

        // Remove fields
        reader.removeFields();

        // loop over pages and compress
        int pageNum = reader.getNumberOfPages();
        // Pages are numbered from 1 to pageNum. Writing each page's content back makes the stamper
        // store it again, so it gets recompressed.
        for (int i = 1; i < pageNum + 1; i++) {
            reader.setPageContent(i, reader.getPageContent(i));
        }
        // Unreferenced objects, the old page contents among them, are dropped so they are not
        // copied into the output.
        reader.removeUnusedObjects();

        try {
            // Full compression also packs objects and the cross-reference table into compressed
            // streams. The file is written on close; a failure reaches the caller.
            stamper.setFullCompression();
            stamper.close();
        } finally {
            reader.close();
        }
    }
}
