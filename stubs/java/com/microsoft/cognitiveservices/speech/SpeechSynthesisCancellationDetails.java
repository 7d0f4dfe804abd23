package com.microsoft.cognitiveservices.speech;

/**
 * Stand-in for the Azure Speech SDK's SpeechSynthesisCancellationDetails (com.microsoft.cognitiveservices.speech; its native
 * library cannot load here and the cloud service cannot be reached). The stand-in's synthesis is canceled
 * when the speaking is stopped (CancelledByUser) or its SSML is not well-formed (Error, BadRequest).
 */
public class SpeechSynthesisCancellationDetails {
    private final CancellationReason reason;
    private final CancellationErrorCode errorCode;
    private final String errorDetails;

    private SpeechSynthesisCancellationDetails(CancellationReason reason, CancellationErrorCode errorCode,
                                               String errorDetails) {
        this.reason = reason;
        this.errorCode = errorCode;
        this.errorDetails = errorDetails;
    }

    public static SpeechSynthesisCancellationDetails fromResult(SpeechSynthesisResult result) {
        if (result.getReason() != ResultReason.Canceled) {
            throw new IllegalArgumentException("The result was not canceled");
        }
        boolean refused = result.errorDetails.startsWith("SSML");
        return new SpeechSynthesisCancellationDetails(refused ? CancellationReason.Error : CancellationReason.CancelledByUser,
                refused ? CancellationErrorCode.BadRequest : CancellationErrorCode.NoError, result.errorDetails);
    }

    public CancellationReason getReason() {
        return reason;
    }

    public CancellationErrorCode getErrorCode() {
        return errorCode;
    }

    public String getErrorDetails() {
        return errorDetails;
    }

    @Override
    public String toString() {
        return "CancellationReason:" + reason + " ErrorCode: " + errorCode + " ErrorDetails:" + errorDetails;
    }
}
